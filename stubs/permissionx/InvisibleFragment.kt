// Stands in for PermissionX 1.8.1 InvisibleFragment's private result side: its state (InvisibleFragment),
// the Runnable it posts (ResultRunnable) and the result steps, which record each grant in the builder and go on.
package permissionx

import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.permissionx.guolindev.request.ChainTask
import com.permissionx.guolindev.request.PermissionBuilder

class InvisibleFragment {
    val handler = Handler(Looper.getMainLooper())
    lateinit var pb: PermissionBuilder
    lateinit var task: ChainTask

    /** False until the builder and the task are set. */
    fun checkForGC() = this::pb.isInitialized && this::task.isInitialized

    fun onPermissionsResult(results: Map<String, Boolean?>) {
        if (!checkForGC()) return
        for ((permission, granted) in results) {
            // Grants move into grantedPermissions, and every other value, null included, goes into
            // deniedPermissions. PermissionX also keeps permanent refusals apart and may show an
            // explanation before it finishes.
            if (granted == true) {
                pb.grantedPermissions.add(permission)
                pb.deniedPermissions.remove(permission)
            } else pb.deniedPermissions.add(permission)
        }
        task.finish()
    }
}

class ResultRunnable(private val step: () -> Unit) : Runnable {
    override fun run() = step()
}

class SystemAlertWindowResult(private val fragment: InvisibleFragment) : () -> Unit {
    override fun invoke() = fragment.onPermissionsResult(mapOf("android.permission.SYSTEM_ALERT_WINDOW" to (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(fragment.pb.activity))))
}

class WriteSettingsResult(private val fragment: InvisibleFragment) : () -> Unit {
    override fun invoke() = fragment.onPermissionsResult(mapOf("android.permission.WRITE_SETTINGS" to (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(fragment.pb.activity))))
}

class ManageExternalStorageResult(private val fragment: InvisibleFragment) : () -> Unit {
    override fun invoke() = fragment.onPermissionsResult(mapOf("android.permission.MANAGE_EXTERNAL_STORAGE" to (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager())))
}

class BackgroundLocationResult(private val fragment: InvisibleFragment, private val granted: Boolean?) : () -> Unit {
    override fun invoke() = fragment.onPermissionsResult(mapOf("android.permission.ACCESS_BACKGROUND_LOCATION" to granted))
}

class BodySensorsBackgroundResult(private val fragment: InvisibleFragment, private val granted: Boolean?) : () -> Unit {
    override fun invoke() = fragment.onPermissionsResult(mapOf("android.permission.BODY_SENSORS_BACKGROUND" to granted))
}

class NormalPermissionsResult(private val fragment: InvisibleFragment, private val results: Map<String, Boolean>?) : () -> Unit {
    override fun invoke() = fragment.onPermissionsResult(results ?: emptyMap())
}
