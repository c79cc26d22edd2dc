/*
 * Routes one click to one of six actions chosen by kind, casting the untyped target to the owner
 * that action needs. Kind and target must agree, or the cast throws ClassCastException. Kind 0
 * serves HomeToolsFragment's offlineFoodModule, kind 1 puts a drawing screen into eraser mode,
 * kind 2 hands the click to a ClickDelegate, kind 3 calls PermissionHelper.request, and kind 4
 * copies a CopyDialog's text to the clipboard. Every other kind opens FeedBackSettingActivity from
 * MineFragment.
 */
package app.home.tools

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import click.ClickDelegate
import com.base.toolslibrary.activity.draw.DrawActivity
import com.base.toolslibrary.view.PaletteView
import com.clean.pic_toolslibrary.PictureHideActivity
import com.cln.setting.FeedBackSettingActivity
import com.example.coloring_book.activity.OffLineTypeActivity
import com.xxsd.kuailehuihuazhan.R
import dialog.CopyDialog
import fragments.MineFragment
import permission.PermissionHelper

class ItemClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val owner = target as HomeToolsFragment
                val intent = Intent(owner.requireActivity(), OffLineTypeActivity::class.java).apply {
                    // The category travels in the "classify" string extra; ModuleClickListener and
                    // ShortcutClickListener send other values under the same key.
                    putExtra("classify", "曼茶罗")
                }
                owner.startActivity(intent)
            }
            1 -> {
                val owner = target as DrawActivity
                // Highlights the eraser card and resets the draw card before switching the
                // palette; ModuleClickListener's kind 1 is the mirror image for DRAW mode.
                owner.eraserCard.setCardBackgroundColor(owner.resources.getColor(R.color.SelectedBackColor))
                owner.drawCard.setCardBackgroundColor(owner.resources.getColor(R.color.appbarColor))
                owner.paletteView.setMode(PaletteView.Mode.ERASER)
            }
            2 -> {
                (target as ClickDelegate).onClick(view)
            }
            3 -> {
                val owner = target as PictureHideActivity
                PermissionHelper.instance.request(owner, PictureHideActivity.PermissionResultCallback(owner))
            }
            4 -> {
                val owner = target as CopyDialog
                // hostContext must not be null here: a null from the safe call fails the cast to
                // the non-null ClipboardManager type.
                val clipboardManager = owner.hostContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Replaces whatever the clipboard held with copyText before the toast confirms it.
                clipboardManager.text = owner.copyText
                Toast.makeText(owner.hostContext, "复制成功", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Every kind outside 0 to 4 lands here; the Intent is built from activity rather than
                // requireActivity().
                val owner = target as MineFragment
                owner.startActivity(Intent(owner.activity, FeedBackSettingActivity::class.java))
            }
        }
    }
}
