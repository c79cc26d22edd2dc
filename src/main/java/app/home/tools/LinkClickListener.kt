package app.home.tools

import android.content.Intent
import android.view.View
import cn.hzw.doodledemo.draw.DrawingListActivity

/**
 * kind picks the branch, and target must be the type that branch casts to; kind 0 is the home
 * banner that opens the drawing lessons.
 */
class LinkClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val owner = target as HomeToolsFragment
                owner.startActivity(Intent(owner.requireActivity(), DrawingListActivity::class.java))
            }
        }
    }
}
