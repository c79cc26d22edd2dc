package cn.hzw.doodledemo.draw

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawingLessonTest {
    private fun lesson(steps: Int, times: IntArray) = Robolectric.buildActivity(DrawActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), DrawActivity::class.java)
            .putExtra("DRAWURI", "android.resource://com.xxsd.kuailehuihuazhan/" + R.raw.bird)
            .putExtra("DRAWSTEPS", steps).putExtra("DRAWTIMES", times).putExtra("THUMB", "bird_thumbnail.webp")).setup().get()

    /** J10: the list, a tap opens the lesson on its video. */
    @Test
    fun listOpensLesson() {
        val list = Robolectric.buildActivity(DrawingListActivity::class.java).setup().get()
        assertEquals(51, list.drawListView.adapter!!.itemCount)
        list.drawListView.measure(0, 0)
        list.drawListView.layout(0, 0, 1000, 2000)
        list.drawListView.getChildAt(0).performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(12, started.getIntExtra("DRAWSTEPS", 0))
        val draw = Robolectric.buildActivity(DrawActivity::class.java, started).setup().get()
        assertEquals(started.getStringExtra("DRAWURI"), draw.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        draw.player.release()
    }

    /** Play advances the step; back seeks to the step's start and disables itself at step 0. */
    @Test
    fun stepsAndBack() {
        val draw = lesson(3, intArrayOf(1000, 2000, 2500))
        val back = draw.findViewById<View>(R.id.btnBack)!!
        assertFalse(back.isEnabled)
        draw.playButton.performClick()
        assertEquals("Step 1", draw.playButton.text.toString())
        assertTrue(draw.player.playWhenReady)
        draw.player.playWhenReady = false // the step's end pauses the player
        draw.playButton.performClick()
        assertEquals("Step 2", draw.playButton.text.toString())
        back.performClick()
        assertEquals(1000L, draw.player.currentPosition)
        assertFalse(draw.player.playWhenReady)
        back.performClick()
        assertEquals(0L, draw.player.currentPosition)
        assertFalse(back.isEnabled)
        draw.player.release()
    }

    /** After the last step the label is Start Coloring, which opens the colouring book. */
    @Test
    fun lastStepStartsColouring() {
        val draw = lesson(2, intArrayOf(1000, 2000))
        draw.playButton.performClick()
        draw.player.playWhenReady = false
        draw.playButton.performClick()
        assertEquals("Start Coloring", draw.playButton.text.toString())
        draw.playButton.performClick()
        val started = shadowOf(draw).nextStartedActivity
        assertEquals(ColoringBookActivity::class.java.name, started.component!!.className)
        assertEquals("assets://SecretGarden/bird_thumbnail.webp", started.getStringExtra("bigpic"))
        assertTrue(started.getBooleanExtra("LEARN", false))
        draw.player.release()
    }
}
