package listener

import android.view.View
import util.permission.PermissionDialog

/** kind 1: the permission dialog's cancel button closes it and reports the refusal. */
class CancelClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val owner = target as PermissionDialog
                owner.dismiss()
                owner.callback?.onCancel()
            }
        }
    }
}
