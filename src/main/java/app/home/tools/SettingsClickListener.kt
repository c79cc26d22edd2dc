/*
 * Dispatches a click by kind, with the untyped target cast in each branch. Kind 0 opens
 * SettSet2Activity from HomeToolsFragment's scanToolsSetting icon, kind 1 finishes
 * ShengDianActivity, kind 2 delegates to a ClickDelegate, and kind 3 calls
 * SpyglassToolsActivity.handleToolAction. Every other kind opens the privacy policy from a
 * ToolsFragment.
 */
package app.home.tools

import android.content.Intent
import android.view.View
import click.ClickDelegate
import com.base.toolslibrary.activity.dianfei.ShengDianActivity
import com.clean.scanlibrary.camera.SpyglassToolsActivity
import com.cln.setting.PolicyToolsSetActivity
import com.cln.setting.SettSet2Activity
import fragments.ToolsFragment
import policy.PolicyText

class SettingsClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val owner = target as HomeToolsFragment
                owner.startActivity(Intent(owner.requireActivity(), SettSet2Activity::class.java))
            }
            1 -> {
                val owner = target as ShengDianActivity
                owner.finish()
            }
            2 -> {
                (target as ClickDelegate).onClick(view)
            }
            3 -> {
                val owner = target as SpyglassToolsActivity
                owner.handleToolAction()
            }
            else -> {
                // There is no kind 4 branch, so kind 4 also lands here and needs a ToolsFragment
                // target.
                val owner = target as ToolsFragment
                val intent = Intent(owner.requireActivity(), PolicyToolsSetActivity::class.java).apply {
                    putExtra("TITLE", "隐私政策")
                    putExtra("CONTENT", PolicyText.privacyPolicy)
                }
                owner.startActivity(intent)
            }
        }
    }
}
