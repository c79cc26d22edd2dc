package app.camera.callbacks

import android.widget.Toast
import com.clean.scanlibrary.camera.SpyglassToolsActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionResultCallback(private val activity: SpyglassToolsActivity) : OnPermissionCallback {

    /**
     * Every denial path ends in finish(), so the activity never stays open without permissions.
     */
    override fun onDenied(deniedPermissions: MutableList<String>, hasForeverDenied: Boolean) {
        activity.permissionDenied = true

        if (hasForeverDenied) {
            // Permissions are permanently denied
            Toast.makeText(activity, "被永久拒绝授权，请手动授予存储权限！", Toast.LENGTH_SHORT).show()
            // Only a permanent denial passes the denied list to XXPermissions.startPermissionActivity before finishing.
            XXPermissions.startPermissionActivity(activity, deniedPermissions)
        } else {
            // Permissions denied without "never ask again"
            Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
        }
        // Finish the activity if permissions are denied
        activity.finish()
    }

    /**
     * Partial grants do nothing here. The camera starts only when allGranted is true.
     */
    override fun onGranted(grantedPermissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) {
            // All required permissions have been granted
            activity.cameraPermissionGranted = true
            activity.startCamera() // Open the camera
        }
    }
}
