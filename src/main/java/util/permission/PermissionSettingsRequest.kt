package util.permission

import permissioncallback.PermissionResultCallback

/**
 * Hands the outcome of the storage permission request to the helper's listener.
 */
class PermissionSettingsRequest(private val listener: PermissionHelper.PermissionRequester.PermissionResultListener) :
    PermissionResultCallback {
    override fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) listener.onGranted() else listener.onDenied()
    }
}
