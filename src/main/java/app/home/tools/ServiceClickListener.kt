/*
 * Dispatches a click by kind, casting the untyped target to the owner each branch needs. Kind 0
 * serves HomeToolsFragment's offlineAnimalModule by calling openCategory with "卡通", which sends
 * code 2. Kinds 1 and 4 finish their activities, and kind 3 opens AboutToolActivity. Every other
 * kind shows the user agreement through PolicyToolsSetActivity.
 */
package app.home.tools

import android.content.Intent
import android.view.View
import click.ClickDelegate
import com.base.toolslibrary.activity.dianfei.ElectricityPriceActivity
import com.clean.pic_toolslibrary.AboutToolActivity
import com.clean.pic_toolslibrary.PicToolsSettingActivity
import com.clean.scanlibrary.camera.SpyglassToolsActivity
import com.cln.setting.PolicyToolsSetActivity
import fragments.ToolsFragment
import policy.PolicyText

class ServiceClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val owner = target as HomeToolsFragment
                // Unlike the kind 0 branches of the other listeners, this goes through
                // openCategory, so the destination is CategoryItemsActivity rather than
                // OffLineTypeActivity.
                owner.openCategory("卡通")
            }
            1 -> {
                val owner = target as ElectricityPriceActivity
                owner.finish()
            }
            2 -> {
                (target as ClickDelegate).onClick(view)
            }
            3 -> {
                val owner = target as PicToolsSettingActivity
                owner.startActivity(Intent(owner, AboutToolActivity::class.java))
            }
            4 -> {
                val owner = target as SpyglassToolsActivity
                owner.finish()
            }
            else -> {
                val owner = target as ToolsFragment
                val intent = Intent(owner.requireActivity(), PolicyToolsSetActivity::class.java).apply {
                    // The heading goes under "TITLE" and the body under "CONTENT";
                    // SettingsClickListener and ShortcutClickListener use the same keys for the
                    // privacy policy.
                    putExtra("TITLE", "用户协议")
                    putExtra("CONTENT", PolicyText.userAgreement)
                }
                owner.startActivity(intent)
            }
        }
    }
}
