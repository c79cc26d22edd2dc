/*
 * Media-scan callback for a saved drawing. It broadcasts a scan-file intent for the file at
 * filePath, then shows a success banner naming a fixed folder under the root path.
 */
package app.tools.listener;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.clean.smalltoolslibrary.DrawActivity;
import com.xxsd.kuailehuihuazhan.R;

import java.io.File;
import java.util.Objects;

public final class DrawSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final DrawActivity activity;
    public final String filePath;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Context applicationContext = activity.getApplicationContext();
        String authority = activity.getPackageName() + ".fileprovider";
        File file = new File(filePath);
        // The intent's data is a content URI built from filePath by FileProvider, using the
        // package name plus ".fileprovider" as the authority. getUriForFile throws
        // IllegalArgumentException if the file lies outside the provider's configured paths.
        intent.setData(FileProvider.getUriForFile(applicationContext, authority, file));
        activity.sendBroadcast(intent);
        alert.AlertBanner dialog = alert.AlertBanner.create(activity);
        dialog.setTitle("保存成功");
        // The banner text is built from fixed text, rootPath() and a fixed folder, not from
        // filePath.
        dialog.setText(new StringBuilder("保存成功").append(storage.FileHelper.rootPath()).append("tools/工具箱/简易画板/").toString());
        dialog.setBackgroundColor(activity.getResources().getColor(R.color.success));
        dialog.show();
    }


    public DrawSaveScanListener(DrawActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }
}
