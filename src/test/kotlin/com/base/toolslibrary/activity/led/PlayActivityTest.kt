/*
 * Starts PlayActivity with LED settings as extras and checks its marquee, blink view and service.
 * play() builds the intent with text HELLO, a scroll type, text size index 0, a blink speed and a
 * ColorBean, then sets the activity up. Time advances only through idle(), which runs the
 * main-looper tasks due within the given milliseconds. Tests read offsets, visibilities and
 * durations before and after set amounts of time.
 */
package com.base.toolslibrary.activity.led

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.base.toolslibrary.activity.led.beans.ColorBean
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import service.LedPlayService
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlayActivityTest {
    /**
     * The default colour bean names led_yellow; the gradient test passes a bean that also carries
     * start and end colour resources.
     */
    private fun play(blinkSpeed: Int, scrollType: Int = 0, colour: ColorBean = ColorBean(0, 3, null, R.color.led_yellow)): PlayActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayActivity::class.java)
            .putExtra("text", "HELLO").putExtra("currentScrollType", scrollType).putExtra("currentTextSize", 0)
            .putExtra("currentBlinkSpeed", blinkSpeed).putExtra("currentTextColorBean", colour)
        return Robolectric.buildActivity(PlayActivity::class.java, intent).setup().get()
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** The text scrolls, blinks on its loop, and message 2 (a tap) stops the service and leaves. */
    @Test
    fun playbackScrollsBlinksAndStops() {
        val activity = play(blinkSpeed = 1)
        val app = shadowOf(activity.application)
        // Text size index 0 gives a 160 px marquee drawn in the yellow resource's colour.
        assertEquals(listOf(true, "HELLO", 160f, activity.getColor(R.color.led_yellow)),
            listOf(activity.playing, activity.marquee.text.toString(), activity.marquee.textSize, activity.marquee.currentTextColor))
        assertEquals(LedPlayService::class.java.name, app.nextStartedService.component!!.className)
        val start = activity.marquee.offset
        idle(16)
        // One 16 ms frame moves scroll type 0 to the left, so the offset decreases.
        assertTrue(activity.marquee.offset < start)
        // Samples at 16, 800 and 1000 ms: with speed 1's 800 on and 200 off, the view is visible,
        // then hidden at 800, then visible again at 1000.
        val shown = (0 until 3).map { activity.blinkView.visibility.also { _ -> idle(if (it == 0) 784 else 200) } }
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.VISIBLE), shown)

        (activity.marquee.parent as View).performClick()
        // idle(0) runs the already-posted tap message, which stops LedPlayService and finishes the
        // activity.
        idle(0)
        assertEquals(LedPlayService::class.java.name, app.nextStoppedService.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** A gradient text colour (红黄) is drawn opaque, red to yellow, within the laid-out text. */
    @Test
    fun gradientTextColourIsOpaqueWithinTheText() {
        val red = ColorBean(1, 0, null, R.drawable.led_gradient_1, R.color.led_gradient_1_start, R.color.led_gradient_1_end)
        val marquee = play(blinkSpeed = 0, colour = red).marquee
        val shader = marquee.paint.shader as LinearGradient
        // mY0 and mY1 are LinearGradient's private start and end y, read by reflection; the
        // gradient must lie vertically within the view's height.
        val (top, bottom) = listOf("mY0", "mY1").map { ReflectionHelpers.getField<Float>(shader, it) }
        assertTrue(top in 0f..bottom && bottom <= marquee.height)
        // mColorLongs holds the gradient colours as packed longs. Converted to ARGB, they must
        // equal the start and end resources, and the text colour's alpha must be 255 so the shader
        // is drawn opaque.
        val colours = ReflectionHelpers.getField<LongArray>(shader, "mColorLongs").map { Color.toArgb(it) }
        assertEquals(listOf(R.color.led_gradient_1_start, R.color.led_gradient_1_end).map { marquee.context.getColor(it) } + 255,
            colours + Color.alpha(marquee.currentTextColor))
    }

    /** Scroll type 1 moves the text to the right. */
    @Test
    fun scrollTypeOneScrollsRight() {
        val activity = play(blinkSpeed = 0, scrollType = 1)
        val start = activity.marquee.offset
        idle(16)
        // Scroll type 1 increases the offset after one frame.
        assertTrue(activity.marquee.offset > start)
    }

    /** Blink speed table: 1 800/200, 2 400/100, 3 42/42, 4 21/21, anything else steady (0/0). */
    @Test
    fun blinkSpeedTable() {
        val table = (0..5).map { play(it).let { activity -> activity.blinkOnDuration to activity.blinkOffDuration } }
        assertEquals(listOf(0 to 0, 800 to 200, 400 to 100, 42 to 42, 21 to 21, 0 to 0), table)
        val steady = play(0)
        // Two seconds at speed 0 pass without the view ever being hidden.
        idle(2000)
        assertEquals(View.VISIBLE, steady.blinkView.visibility)
    }
}
