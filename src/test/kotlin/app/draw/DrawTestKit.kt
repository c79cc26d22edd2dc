package app.draw

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.base.toolslibrary.view.PaletteView
import com.xxsd.kuailehuihuazhan.R
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import util.permission.PermissionDialog

/** Shared steps of the drawing-board tests. */
object DrawTestKit {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** One finger stroke across the board; returns the stroke it recorded. */
    fun stroke(view: PaletteView): PaletteView.Stroke {
        val now = SystemClock.uptimeMillis()
        for ((action, coordinate) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 60f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, coordinate, coordinate, 0))
        }
        return view.strokes.last()
    }

    fun latestDialog() = ShadowDialog.getLatestDialog()

    private fun answer(dialog: AlertDialog, confirm: Boolean) {
        dialog.getButton(if (confirm) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
    }

    /** Sets the open brush-size dialog to [size] and confirms (or cancels). */
    fun pickSize(size: Int, confirm: Boolean = true) {
        idle()
        val dialog = latestDialog() as AlertDialog
        dialog.findViewById<DiscreteSeekBar>(R.id.discreteSeekBar)!!.progress = size
        answer(dialog, confirm)
    }

    /** Picks the swatch of [color] in the open colour picker and confirms (or cancels). */
    fun pickColor(color: Int, confirm: Boolean = true) {
        val dialog = latestDialog() as AlertDialog
        dialog.window!!.decorView.findViewWithTag<View>(color)!!.performClick()
        answer(dialog, confirm)
    }

    /** Grants storage, clicks [save] and agrees; returns the explanation dialog and the saved path. */
    fun saveAgreeing(save: View): Pair<PermissionDialog, String> {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        save.performClick()
        val ask = latestDialog() as PermissionDialog
        ask.findViewById<TextView>(R.id.protocol_agree)!!.performClick()
        idle()
        return ask to ShadowMediaScannerConnection.getSavedPaths().single()
    }

    /** Line [index] (0 title, 1 text) of the banner shown over [activity]. */
    fun bannerLine(activity: Activity, index: Int): String =
        ((activity.window.decorView.findViewWithTag<ViewGroup>(alert.AlertBanner.TAG))!!.getChildAt(index) as TextView).text.toString()
}
