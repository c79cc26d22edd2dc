/*
 * Media-scan callback for a saved QR image. It broadcasts the scanned URI, dismisses the shared
 * loading dialog, and shows a success banner naming a fixed folder under the root path.
 */
package app.tools.listener;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.clean.smalltoolslibrary.QRCodeActivity;
import com.xxsd.kuailehuihuazhan.R;

import java.util.Objects;

public final class QrSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final QRCodeActivity activity;


    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        activity.sendBroadcast(intent);
        // The dialog is dismissed here because QrImageSaver leaves it open when the save succeeds.
        storage.BitmapSaver.loadingDialog.dismiss();
        alert.AlertBanner dialog = alert.AlertBanner.create(activity);
        dialog.setTitleRes(R.string.保存成功);
        dialog.setText(new StringBuilder("保存成功").append(storage.FileHelper.rootPath()).append("tools/工具箱/二维码生成/").toString());
        dialog.setBackgroundColor(activity.getResources().getColor(R.color.success));
        dialog.show();
    }

    public QrSaveScanListener(QRCodeActivity activity) {
        this.activity = activity;
    }
}
