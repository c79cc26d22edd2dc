package permission

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import utils.PermissionUtils

/** Asks PermissionX for the storage permissions the picture tools need and reports to the callback. */
object PermissionHelper {
    @JvmStatic
    val instance: PermissionHelper
        get() = this

    fun request(activity: FragmentActivity, callback: RequestCallback) {
        PermissionX.init(activity).permissions(*PermissionUtils.requiredPermissions()).request(callback)
    }
}
