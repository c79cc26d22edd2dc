/*
 * Item-click handler that asks PermissionX for read and write external storage. It shows the
 * explanation first and can forward to settings. The outcome goes to ImagePermissionCallback,
 * which opens the image picker.
 */
package app.led.screen;

import android.view.View;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

public class ImagePickClickListener
implements ItemClickListener {
    public final ImgSelectActivity activity;

    @Override
    public void onItemClick(View view, int position) {
        PermissionBuilder builder = PermissionX.init(this.activity).permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // With this flag set, PermissionX calls explainReasonCallback before showing any system
        // dialog.
        builder.explainReasonBeforeRequest = true;
        builder.explainReasonCallback = StoragePermissionConfig.INSTANCE;
        builder.forwardToSettingsCallback = PermissionRationaleHelper.DEFAULT_INSTANCE;
        // The clicked view and position are ignored; every item click starts the same request.
        builder.request(new ImagePermissionCallback(this));
    }

    public ImagePickClickListener(ImgSelectActivity imgSelectActivity) {
        this.activity = imgSelectActivity;
    }
}
