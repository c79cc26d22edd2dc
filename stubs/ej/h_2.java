/* Stand-in for XXPermissions (com.hjq.permissions, not served), under the shrunk name the code uses:
 * d = startPermissionActivity, which opens this app's page in the system settings so the user can grant
 * the denied permissions by hand. */
package ej;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import java.util.List;

public final class h_2 {
    public static void d(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
