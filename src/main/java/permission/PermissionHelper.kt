package permission

import androidx.fragment.app.FragmentActivity
import permissioncallback.PermissionResultCallback
import utils.PermissionUtils

/** Asks PermissionX for the storage permissions the picture tools need and reports to the callback. */
object PermissionHelper {
    @JvmStatic
    val instance: PermissionHelper
        get() = this

    fun request(activity: FragmentActivity, callback: PermissionResultCallback) {
        PermissionRequester(activity).permissions(*PermissionUtils.requiredPermissions()).request(callback)
    }
}
