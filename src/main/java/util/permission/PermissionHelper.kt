package util.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.xxsd.kuailehuihuazhan.R
import util.permission.PermissionDialog.PermissionDialogListener
import permissions.PermissionBuilder
import util.ContextUtils

class PermissionHelper {
    /**
     * Shows an explanation dialog before asking for storage access; once answered, later calls
     * only report the current grant.
     */
    companion object PermissionRequester {
        /**
         * Persisted, so it survives restarts; becomes true when the dialog is agreed to or
         * cancelled.
         */
        private var isFirst by PreferenceProperty("IS_BT_PREMISS", false)

        interface PermissionResultListener {
            fun onGranted()
            fun onDenied()
        }

        fun requestStoragePermission(context: Context, premissListener: PermissionResultListener) {

            if (isFirst) {
                // Only read access is checked, although onAgree also requests write access.
                if (ContextUtils.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) premissListener.onGranted() else premissListener.onDenied()
                return
            }
            val dialog = PermissionDialog(context, R.style.dialog)
            dialog.show()
            val callback = PermissionRequestCallback(context, premissListener)
            dialog.callback = callback
        }

        private class PermissionRequestCallback(context: Context, premissListener: PermissionResultListener) : PermissionDialogListener {
            private val context = context
            private val premissListener = premissListener



            override fun onAgree() {
                val request = PermissionBuilder(context)
                request.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                request.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                request.request(PermissionSettingsRequest(premissListener))
                // Set as soon as the request starts, not when its result arrives.
                isFirst = true
            }

            override fun onCancel() {
                // Declining also counts as answered, so the dialog will not be shown again.
                isFirst = true
                premissListener.onDenied()
            }

        }

    }







}
