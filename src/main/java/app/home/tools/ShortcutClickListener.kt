/*
 * Dispatches a click by kind, casting the untyped target to each branch's owner. Kind 0 opens
 * OffLineTypeActivity with the "字母" category for HomeToolsFragment's offlineZmafficModule. Kind 1
 * clears the drawing, kind 2 delegates to a ClickDelegate, kind 3 acts as a back press, and kind 4
 * cancels and closes an ActionDialog. Every other kind shows the privacy policy from MineFragment.
 */
package app.home.tools

import android.content.Intent
import android.view.View
import click.ClickDelegate
import com.base.toolslibrary.activity.draw.DrawActivity
import com.clean.pic_toolslibrary.PictureHideActivity
import com.cln.setting.PolicyToolsSetActivity
import com.example.coloring_book.activity.OffLineTypeActivity
import dialog.ActionDialog
import fragments.MineFragment
import policy.PolicyText

class ShortcutClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val owner = target as HomeToolsFragment
                val intent = Intent(owner.requireActivity(), OffLineTypeActivity::class.java).apply {
                    putExtra("classify", "字母")
                }
                owner.startActivity(intent)
            }
            1 -> {
                val owner = target as DrawActivity
                // Only the palette is touched here; the draw and eraser cards keep whatever colors
                // the mode branches last set.
                owner.paletteView.clear()
            }
            2 -> {
                (target as ClickDelegate).onClick(view)
            }
            3 -> {
                val owner = target as PictureHideActivity
                // Goes through the activity's normal back handling instead of calling finish
                // directly.
                owner.onBackPressed()
            }
            4 -> {
                val owner = target as ActionDialog
                // Counterpart of ModuleClickListener's kind 4: onCancel replaces onConfirm,
                // followed by the same dismiss, which also runs when no listener is set.
                owner.listener?.onCancel()
                owner.dismiss()
            }
            else -> {
                // Every kind outside 0 to 4 lands here; the activity is started through requireActivity()
                // rather than the fragment.
                val owner = target as MineFragment
                owner.requireActivity().startActivity(
                    Intent(owner.requireActivity(), PolicyToolsSetActivity::class.java).apply {
                        // Same TITLE and CONTENT extras as SettingsClickListener's fallback, sent
                        // here from a MineFragment target.
                        putExtra("TITLE", "隐私政策")
                        putExtra("CONTENT", PolicyText.privacyPolicy)
                    },
                )
            }
        }
    }
}
