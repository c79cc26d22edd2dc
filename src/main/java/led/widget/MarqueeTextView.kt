/*
 * Draws its text as a single line at a horizontal offset that a self-reposting runnable moves
 * every 16 ms while the view is attached. step shifts the offset by speed and, once the text has
 * fully left one side, restarts it from the other side. onDraw bypasses the normal text layout and
 * paints the string at that offset, vertically centred.
 */
package led.widget

import android.content.Context
import android.graphics.Canvas
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** One line of text scrolling [setSpeed] px per 16 ms frame, left for scroll type 0, else right; wraps round. */
class MarqueeTextView(context: Context) : AppCompatTextView(context) {
    private var scrollType = 0
    private var speed = 0f

    var offset = 0f
        private set

    private val frame = object : Runnable {
        override fun run() {
            step()
            postDelayed(this, FRAME_MS)
        }
    }

    init {
        maxLines = 1
    }

    fun setScrollType(type: Int) {
        scrollType = type
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    override fun setTextSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    private fun step() {
        // With speed 0 or no width yet, the offset stays put and no redraw is requested, though
        // the frame keeps reposting.
        if (speed == 0f || width == 0) return
        val textWidth = paint.measureText(text.toString())
        offset += if (scrollType == 0) -speed else speed
        // Example: width 300, text 120 px wide, scrolling left: once the offset drops below -120
        // it jumps to 300, just past the right edge.
        if (offset < -textWidth) offset = width.toFloat()
        if (offset > width) offset = -textWidth
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        val baseline = (height - paint.descent() - paint.ascent()) / 2
        canvas.drawText(text.toString(), offset, baseline, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first means a repeated attach never leaves two frame loops running.
        removeCallbacks(frame)
        postDelayed(frame, FRAME_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(frame)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FRAME_MS = 16L
    }
}
