package util.permission

import com.permissionx.guolindev.callback.RequestCallback

/**
 * Hands the outcome of the storage permission request to the helper's listener.
 */
class PermissionSettingsRequest(private val listener: PermissionHelper.PermissionRequester.PermissionResultListener) :
    RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) listener.onGranted() else listener.onDenied()
    }
}
