/*
 * Dispatches a click by kind to one of six actions, each casting the untyped target to the owner
 * it expects. Kind 0 opens OffLineTypeActivity with the "数字" category for HomeToolsFragment's
 * offlineSzafficModule. Kind 1 returns a drawing screen to draw mode, and kind 4 confirms and
 * closes an ActionDialog. The remaining kinds delegate, call PermissionHelper.request, or open
 * AboutToolSetActivity from MineFragment.
 */
package app.home.tools

import android.content.Intent
import android.view.View
import click.ClickDelegate
import com.base.toolslibrary.activity.draw.DrawActivity
import com.base.toolslibrary.view.PaletteView
import com.clean.pic_toolslibrary.PictureHideActivity
import com.cln.setting.AboutToolSetActivity
import com.example.coloring_book.activity.OffLineTypeActivity
import com.xxsd.kuailehuihuazhan.R
import dialog.ActionDialog
import fragments.MineFragment
import permission.PermissionHelper

class ModuleClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val owner = target as HomeToolsFragment
                val intent = Intent(owner.requireActivity(), OffLineTypeActivity::class.java).apply {
                    putExtra("classify", "数字")
                }
                owner.startActivity(intent)
            }
            1 -> {
                val owner = target as DrawActivity
                // Mirror of ItemClickListener's kind 1: here the draw card takes the selected
                // color and the eraser card takes the app bar color.
                owner.drawCard.setCardBackgroundColor(owner.resources.getColor(R.color.SelectedBackColor))
                owner.eraserCard.setCardBackgroundColor(owner.resources.getColor(R.color.appbarColor))
                owner.paletteView.setMode(PaletteView.Mode.DRAW)
            }
            2 -> {
                (target as ClickDelegate).onClick(view)
            }
            3 -> {
                val owner = target as PictureHideActivity
                // Passes PermissionCallback, whereas ItemClickListener's kind 3 passes
                // PermissionResultCallback for the same activity.
                PermissionHelper.instance.request(owner, PictureHideActivity.PermissionCallback(owner))
            }
            4 -> {
                val owner = target as ActionDialog
                // onConfirm runs while the dialog is still open. With no listener set, the dialog
                // is still dismissed.
                owner.listener?.onConfirm()
                owner.dismiss()
            }
            else -> {
                // Reached by any kind above 4 or below 0.
                val owner = target as MineFragment
                owner.requireActivity().startActivity(Intent(owner.requireActivity(), AboutToolSetActivity::class.java))
            }
        }
    }
}
