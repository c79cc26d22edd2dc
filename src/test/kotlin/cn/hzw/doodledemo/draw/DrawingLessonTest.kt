package cn.hzw.doodledemo.draw

import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.Player
import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawingLessonTest {
    /** Runs the clock on in 10 ms frames, the player's thread with it, until [done]. */
    private fun playUntil(draw: DrawActivity, done: () -> Boolean) {
        val main = shadowOf(Looper.getMainLooper())
        repeat(100_000) {
            if (done()) return
            main.idleFor(Duration.ofMillis(10))
            shadowOf(draw.player.playbackLooper).idle()
            main.idle()
        }
        fail("the player did not get there")
    }

    /**
     * A tap opens the lesson on its video; each play press plays to its step's time and pauses
     * there (past the first 3 s, up to the last step); the last step's end opens the colouring book by
     * itself, once, as does a tap on Start Coloring before it; back seeks to each earlier step's start
     * and disables itself at step 0; leaving releases the player.
     */
    @Test
    fun lessonsPlayStepByStep() {
        val list = Robolectric.buildActivity(DrawingListActivity::class.java).setup().get()
        assertEquals(51, list.drawListView.adapter!!.itemCount)
        val latest = list.drawings.indices.maxBy { list.drawings[it].stepTimes.last() }
        for (index in listOf(0, latest)) {
            list.drawListView.scrollToPosition(index)
            list.drawListView.measure(0, 0)
            list.drawListView.layout(0, 0, 1000, 2000)
            list.drawListView.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            val started = shadowOf(list).nextStartedActivity
            val controller = Robolectric.buildActivity(DrawActivity::class.java, started).setup()
            val draw = controller.get()
            assertEquals(started.getStringExtra("DRAWURI"), draw.player.currentMediaItem!!.localConfiguration!!.uri.toString())
            val times = started.getIntArrayExtra("DRAWTIMES")!!
            assertEquals(started.getIntExtra("DRAWSTEPS", 0), times.size)
            playUntil(draw) { draw.player.playbackState == Player.STATE_READY }
            for ((step, time) in times.withIndex()) {
                draw.playButton.performClick()
                assertEquals(if (step == times.size - 1) "Start Coloring" else "Step ${step + 1}", draw.playButton.text.toString())
                assertTrue(draw.player.playWhenReady)
                if (index == latest && step == times.size - 1) break
                playUntil(draw) { !draw.player.playWhenReady }
                assertEquals(Player.STATE_READY, draw.player.playbackState)
                // The pause goes from the player's thread to the main one and back: a few of its 10 ms work steps late.
                assertTrue("${draw.player.currentPosition} for $time", draw.player.currentPosition - time in 0 until 50)
            }
            val main = shadowOf(Looper.getMainLooper())
            if (index == latest) draw.playButton.performClick() else main.idleFor(Duration.ofSeconds(1))
            val colouring = shadowOf(draw).nextStartedActivity
            assertEquals(ColoringBookActivity::class.java.name, colouring.component!!.className)
            assertEquals("assets://SecretGarden/" + list.drawings[index].thumbFile, colouring.getStringExtra("bigpic"))
            assertTrue(colouring.getBooleanExtra("LEARN", false))
            main.idleFor(Duration.ofSeconds(2))
            assertNull(shadowOf(draw).nextStartedActivity)
            assertFalse(draw.handler.hasCallbacks(draw.runnable))
            val back = draw.findViewById<View>(R.id.btnBack)!!
            for (step in times.size downTo 1) {
                back.performClick()
                assertEquals(if (step == 1) 0L else times[step - 2].toLong(), draw.player.currentPosition)
                assertFalse(draw.player.playWhenReady)
            }
            assertEquals("Start Draw", draw.playButton.text.toString())
            assertFalse(back.isEnabled)
            controller.pause().stop().destroy()
            assertEquals(Player.STATE_IDLE, draw.player.playbackState)
        }
    }
}
