package activityutil;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Shim for ActivityCompat. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
