package storage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a PNG under the external storage root's tools folder,
 * and holds the one loading dialog shown while a save runs.
 */
public final class BitmapSaver {
    /** The loading dialog from the last showLoading; the save's end dismisses it. */
    public static Dialog loadingDialog;

    private BitmapSaver() {
    }

    /** Saves bitmap as rootPath + "tools" + dir + name and returns that path, or null if it could not be written. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir, String name) {
        return saveBitmap(bitmap, new File(FileHelper.rootPath() + "tools" + dir), name);
    }

    /** Saves bitmap as folder/name and returns that path, or null if it could not be written. */
    public static String saveBitmap(Bitmap bitmap, File folder, String name) {
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static void showLoading(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(activity));
        loadingDialog = dialog;
        dialog.show();
    }
}
