/*
 * Media-scan callback for a saved avatar image. It broadcasts the scanned URI with the scan-file
 * action, dismisses the shared loading dialog, and shows a success banner whose text ends with
 * filePath, the path given when the scan started.
 */
package app.tools.listener;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.clean.smalltoolslibrary.AvatarMakeActivity;
import com.xxsd.kuailehuihuazhan.R;

import java.util.Objects;

public final class AvatarSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final AvatarMakeActivity activity;
    public final String filePath;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        activity.sendBroadcast(intent);
        storage.BitmapSaver.loadingDialog.dismiss();
        alert.AlertBanner dialog = alert.AlertBanner.create(activity);
        // The banner colour comes from R.color.success through showWithColor, which also displays
        // the banner.
        dialog.setTitleRes(R.string.保存成功);
        dialog.setText(activity.getString(R.string.已保存到) + filePath);
        alert.AlertBanner.showWithColor(activity.getResources(), R.color.success, dialog);
    }


    public AvatarSaveScanListener(AvatarMakeActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }
}
