/*
 * Dismiss listener attached by PermissionDialog, holding a reference to that dialog.
 */
package util.permission

import android.content.DialogInterface

class DialogDismissListener (private val dialog: PermissionDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {




    }
}
