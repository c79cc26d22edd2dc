/*
 * Click handler in the QR save dialog that closes the dialog, then saves the displayed QR bitmap
 * in one of two ways chosen by activity.saveMode.
 */
package app.tools.listener;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.clean.smalltoolslibrary.QRCodeActivity;
import com.clean.smalltoolslibrary.ewm.base.QrCodeSaveEndActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class QrShareClickListener implements View.OnClickListener {
    public final QRCodeActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ImageView imageView;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // Mode 0 shows the loading dialog and saves on a new thread through QrImageSaver, which
        // leads on to QrSaveScanListener. Exceptions while starting the thread are swallowed.
        if (activity.saveMode == 0) {
            try {
                storage.BitmapSaver.showLoading(activity);
                new Thread(new QrImageSaver(activity, view, imageView)).start();
            } catch (Exception e) {
            }
        } else {
            // Any other mode saves on the calling thread through ImageStore. It then opens
            // QrCodeSaveEndActivity with the saved path and a name made of a fixed prefix plus the
            // current date and time to the second.
            String savePath = gallery.ImageStore.save(activity, "二维码", ((BitmapDrawable) imageView.getDrawable()).getBitmap());
            Intent intent = new Intent(activity, QrCodeSaveEndActivity.class);
            intent.putExtra("fileNameTemp", "二维码" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            intent.putExtra("savePath", savePath);
            activity.startActivity(intent);
        }
    }


    public QrShareClickListener(QRCodeActivity activity, androidx.appcompat.app.AlertDialog dialog, ImageView imageView) {
        this.activity = activity;
        this.dialog = dialog;
        this.imageView = imageView;
    }
}
