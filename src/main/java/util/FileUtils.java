package util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file at path; false when there is none or it could not be deleted. */
    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
