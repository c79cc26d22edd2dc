package app.draw;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.xxsd.kuailehuihuazhan.R;

import alert.AlertBanner;

/**
 * Does for DrawActivity what SaveImageScanListener does for the fragment. When the scan completes,
 * it rebroadcasts the scanned URI and shows a success banner titled 保存成功.
 */
public final class SaveScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final DrawActivity activity;
    public final String path;

    public SaveScanCompletedListener(DrawActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        // The broadcast carries the content URI from the scanner as its data.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        activity.sendBroadcast(intent);
        AlertBanner banner = AlertBanner.create(activity);
        banner.setTitle("保存成功");
        // The banner shows the path given when the listener was built, not the scanner's scannedPath.
        banner.setText("已保存到" + path);
        // The success colour is read from the activity's resources.
        banner.setBackgroundColor(activity.getResources().getColor(R.color.success));
        banner.show();
    }
}
