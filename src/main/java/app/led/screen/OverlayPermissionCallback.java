/*
 * Receives the result of a PermissionX request for LedSettingsActivity. When every permission is
 * granted, it marks the activity as granted and stops. Otherwise it opens the system screen for
 * this package's overlay permission, started for a result under request code 1234, and shows a
 * long toast that lists the denied permissions.
 */
package app.led.screen;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public final class OverlayPermissionCallback implements RequestCallback {
    public final LedSettingsActivity activity;

    public OverlayPermissionCallback(LedSettingsActivity ledSettingsActivity) {
        this.activity = ledSettingsActivity;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            this.activity.setPermissionGranted(true);
            return;
        }
        this.activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.activity.hostContext().getPackageName())), 1234);
        Toast.makeText(this.activity.hostContext(), "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
    }

}
