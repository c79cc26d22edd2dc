/*
 * Decides whether to ask for storage access. Once the user has answered the consent dialog, later
 * calls only check the read-storage grant and report it at once. Before that, it shows the dialog
 * and turns the answer into either a runtime request or a denial. The answered flag is kept in
 * SharedPreferences through PreferenceProperty, so that store must be installed first.
 */
package util.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.xxsd.kuailehuihuazhan.R
import util.permission.PermissionDialog.PermissionDialogListener
import permissions.PermissionBuilder
import androidx.core.content.ContextCompat

class PermissionHelper {
    companion object PermissionRequester {
        private var isAnswered by PreferenceProperty("IS_BT_PREMISS", false)

        interface PermissionResultListener {
            fun onGranted()
            fun onDenied()
        }

        fun requestStoragePermission(context: Context, premissListener: PermissionResultListener) {

            // Example: a user who cancelled earlier has isAnswered true and no grant, so onDenied
            // fires without any dialog; only the read permission is checked here, even though both
            // read and write are requested.
            if (isAnswered) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) premissListener.onGranted() else premissListener.onDenied()
                return
            }
            val dialog = PermissionDialog(context, R.style.dialog)
            dialog.show()
            dialog.callback = PermissionRequestCallback(context, premissListener)
        }

        private class PermissionRequestCallback(context: Context, premissListener: PermissionResultListener) : PermissionDialogListener {
            private val context = context
            private val premissListener = premissListener



            override fun onAgree() {
                val request = PermissionBuilder(context)
                request.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                request.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                request.request(PermissionSettingsRequest(premissListener))
                isAnswered = true
            }

            override fun onCancel() {
                isAnswered = true
                premissListener.onDenied()
            }

        }

    }







}
