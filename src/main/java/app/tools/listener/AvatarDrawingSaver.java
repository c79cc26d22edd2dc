/*
 * Captures the avatar container's drawing cache as a bitmap, writes it as a PNG through
 * storage.BitmapSaver, and asks the media scanner to index the new file, with
 * AvatarSaveScanListener handling the scan result. On a null path or any exception, it dismisses
 * the shared loading dialog here and posts a failure toast. The toast goes through runOnUiThread,
 * so it appears on the main thread whichever thread runs this.
 */
package app.tools.listener;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.clean.smalltoolslibrary.AvatarMakeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class AvatarDrawingSaver implements Runnable {
    public final AvatarMakeActivity activity;

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        try {
            // The cache must be enabled and built before getDrawingCache can return the rendered
            // container.
            activity.avatarContainer.setDrawingCacheEnabled(true);
            activity.avatarContainer.buildDrawingCache(true);
            // Names carry the date and the time to the millisecond, so no later save takes an earlier one's name.
            String path = storage.BitmapSaver.saveBitmap(activity, activity.avatarContainer.getDrawingCache(), "/工具箱/头像制作/", "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png");
            if (path != null) {
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, new AvatarSaveScanListener(activity, path));
            } else {
                storage.BitmapSaver.loadingDialog.dismiss();
                activity.runOnUiThread(() -> Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            storage.BitmapSaver.loadingDialog.dismiss();
            activity.runOnUiThread(() -> Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show());
        }

    }


    public AvatarDrawingSaver(AvatarMakeActivity activity) {
        this.activity = activity;
    }
}
