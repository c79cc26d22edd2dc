package gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

import storage.BitmapSaver;
import storage.FileHelper;

/**
 * Puts a bitmap into the shared Pictures folder and has the media scanner index it.
 */
public final class ImageStore {
    private ImageStore() {
    }

    /** Saves bitmap as Pictures/name + time + ".png"; returns its path, or null if it could not be written. */
    public static String save(Context context, String name, Bitmap bitmap) {
        String path = BitmapSaver.saveBitmap(bitmap, new File(FileHelper.rootPath() + Environment.DIRECTORY_PICTURES),
                name + System.currentTimeMillis() + ".png");
        if (path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
        return path;
    }
}
