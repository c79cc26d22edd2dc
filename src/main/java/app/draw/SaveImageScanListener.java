package app.draw;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.xxsd.kuailehuihuazhan.R;

import alert.AlertBanner;

/**
 * Finishes a save started by SaveImageClickListener. When the scan completes, it broadcasts the
 * scanned URI with the scan-file action and shows a success banner with the saved location.
 */
public final class SaveImageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SaveImageClickListener owner;
    public final String path;

    public SaveImageScanListener(SaveImageClickListener owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        // The broadcast's data is the URI the scanner returned, not a file URI built from path.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        owner.host.getActivity().sendBroadcast(intent);
        AlertBanner banner = AlertBanner.create(owner.host.getActivity());
        banner.setTitle("保存成功");
        // The text is "saved to" followed by the path given to the constructor.
        banner.setText("已保存到" + path);
        banner.setBackgroundColor(owner.host.getResources().getColor(R.color.success));
        banner.show();
    }
}
