/*
 * Exercises DrawActivity's toolbar against its PaletteView, using DrawTestKit to draw a stroke and
 * to answer the size and colour dialogs. Erasing is detected through the stroke paint's xfermode,
 * which is unset in draw mode and set in eraser mode. The activity is built lazily on first use.
 */
package com.base.toolslibrary.activity.draw

import android.graphics.Color
import android.widget.TextView
import app.draw.DrawTestKit
import com.base.toolslibrary.view.PaletteView
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawActivityTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own freshly set-up
     * activity.
     */
    private val activity by lazy { Robolectric.buildActivity(DrawActivity::class.java).setup().get() }

    private fun click(id: Int) = activity.findViewById<TextView>(id)!!.performClick()

    /** The eraser card switches the board to erasing, the draw card back; clear empties it. */
    @Test
    fun eraserAndDrawCardsAndClear() {
        // In the default mode a stroke is drawn with no transfer mode on its paint.
        assertNull(DrawTestKit.stroke(activity.paletteView).paint.xfermode)
        activity.eraserCard.performClick()
        assertEquals(PaletteView.Mode.ERASER, activity.paletteView.mode)
        assertNotNull(DrawTestKit.stroke(activity.paletteView).paint.xfermode)
        activity.drawCard.performClick()
        assertEquals(PaletteView.Mode.DRAW, activity.paletteView.mode)
        assertNull(DrawTestKit.stroke(activity.paletteView).paint.xfermode)
        click(R.id.draw_clear)
        // Clearing drops every recorded stroke.
        assertEquals(0, activity.paletteView.strokes.size)
    }

    /** Brush size and pen colour reach the next stroke; a cancelled dialog changes nothing. */
    @Test
    fun brushSizeAndPenColour() {
        click(R.id.draw_size)
        DrawTestKit.pickSize(20)
        click(R.id.draw_size)
        // A size dialog dismissed without confirming keeps the earlier choice, so 45 never
        // applies; the same holds for black below.
        DrawTestKit.pickSize(45, confirm = false)
        click(R.id.draw_color)
        DrawTestKit.pickColor(Color.RED)
        click(R.id.draw_color)
        DrawTestKit.pickColor(Color.BLACK, confirm = false)
        // The stroke drawn after both dialogs carries the confirmed width of 20 and the confirmed
        // red.
        val stroke = DrawTestKit.stroke(activity.paletteView)
        assertEquals(20f, stroke.paint.strokeWidth)
        assertEquals(Color.RED, stroke.paint.color)
    }
}
