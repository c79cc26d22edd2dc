package util.permission;

import android.graphics.Bitmap;

import storage.BitmapSaver;

/**
 * Saves a bitmap as a PNG under the external storage root, through storage.BitmapSaver.
 */
public final class ImageFileSaver {
    private ImageFileSaver() {
    }

    /** Returns the saved file's path, or null if it could not be written. */
    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        return BitmapSaver.saveBitmap(null, bitmap, dir, name);
    }
}
