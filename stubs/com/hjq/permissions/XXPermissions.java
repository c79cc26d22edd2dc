/* Stand-in for XXPermissions (com.hjq.permissions, not served): startPermissionActivity opens this app's
 * page in the system settings so the user can grant the denied permissions by hand. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import java.util.List;

public final class XXPermissions {
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
