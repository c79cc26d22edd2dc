package app.home.tools

import android.view.View

/**
 * kind picks the branch, and target must be the type that branch casts to; kind 0 is the home
 * tile that opens category "食物".
 */
class PanelClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val owner = target as HomeToolsFragment
                owner.openCategory("食物")
            }
        }
    }
}
