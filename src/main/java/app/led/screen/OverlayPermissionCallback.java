package app.led.screen;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public final class OverlayPermissionCallback implements ok.c_2 {
    public final LedSettingsActivity activity;

    public OverlayPermissionCallback(LedSettingsActivity ledSettingsActivity) {
        this.activity = ledSettingsActivity;
    }

    @Override
    public final void a(boolean allGranted, List grantedList, List deniedList) {
        // When every permission is granted, the activity is marked and nothing else happens.
        if (allGranted) {
            this.activity.setPermissionGranted(true);
            return;
        }
        // Otherwise this opens the overlay-permission settings screen for this package, with
        // request code 1234, and lists the denied permissions in a toast.
        this.activity.v0(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.activity.i0().getPackageName())), 1234);
        Toast.makeText(this.activity.i0(), "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
    }

}
