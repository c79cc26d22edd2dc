/*
 * Image view that shows a focusing drawable centred on a given point and hides itself after a
 * delay.
 */
package com.clean.scanlibrary.camera

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.xxsd.kuailehuihuazhan.R

/** Focus indicator: startFocus centres it on the tap; it hides itself 1.5 s later. */
class FocusImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    val focusingImageRes = R.drawable.focus_focusing
    val successImageRes = R.drawable.focus_success
    val failureImageRes = R.drawable.focus_failed

    private val hide = Runnable { visibility = View.INVISIBLE }

    fun startFocus(point: Point) {
        // Moves the view's centre onto the point, taken relative to the view's laid-out position:
        // a 100 px wide view and x 500 give translationX 450.
        translationX = point.x - width / 2f
        translationY = point.y - height / 2f
        setImageResource(focusingImageRes)
        visibility = View.VISIBLE
        // Dropping the pending hide first makes a repeat call restart the full 1.5 s delay instead
        // of hiding early.
        removeCallbacks(hide)
        postDelayed(hide, 1500)
    }
}
