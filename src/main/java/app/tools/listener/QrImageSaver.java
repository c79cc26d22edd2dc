/*
 * Runnable that writes the bitmap shown in imageView to a PNG in a fixed folder through
 * BitmapSaver. It then starts a media scan whose completion goes to QrSaveScanListener. A null
 * path only dismisses the shared loading dialog, with no message shown.
 */
package app.tools.listener;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ImageView;

import com.clean.smalltoolslibrary.QRCodeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class QrImageSaver implements Runnable {
    public final QRCodeActivity activity;
    public final View view;
    public final ImageView imageView;

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        // imageView must hold a BitmapDrawable; file names carry the date and time to the millisecond,
        // e.g. "Image-2024-05-01-14-05-09-123.png".
        String path = storage.BitmapSaver.saveBitmap(view.getContext(), ((BitmapDrawable) imageView.getDrawable()).getBitmap(), "/工具箱/二维码生成/", new StringBuilder("Image-").append(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date())).append(".png").toString());
        if (path != null) {
            MediaScannerConnection.scanFile(view.getContext(), new String[]{path}, null, new QrSaveScanListener(activity));
        } else {
            // On failure the loading dialog is closed here; on success QrSaveScanListener closes
            // it after the scan.
            storage.BitmapSaver.loadingDialog.dismiss();
        }
    }


    public QrImageSaver(QRCodeActivity activity, View view, ImageView imageView) {
        this.activity = activity;
        this.view = view;
        this.imageView = imageView;
    }
}
