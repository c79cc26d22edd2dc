/*
 * Drives CategoriesActivity under Robolectric and checks three things. Start-up work fills a
 * six-entry category list. A tap on one entry starts CategoryItemsActivity with a code. The
 * toolbar's navigation button opens the drawer, so the first back press only closes it and the
 * second finishes the activity. The settle helper supplies the draw passes and looper time the
 * drawer needs, so its state is final before each assertion.
 */
package com.Leenah.coloringbook

import android.os.Looper
import android.widget.ImageButton
import androidx.core.view.GravityCompat
import java.time.Duration
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoriesActivityTest {
    /** The drawer slides in draw passes, which Robolectric does not run by itself. */
    private fun settle(activity: CategoriesActivity) = repeat(20) {
        // Each round draws the decor view into a throwaway 8×8 bitmap and advances 50 ms, so 20
        // rounds give one second of simulated slide time.
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Categories show after the start-up task; a tap opens one by code; back closes the drawer first. */
    @Test
    fun categoriesDrawerAndBack() {
        val activity = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        // The list is filled by work posted to the main looper, so the looper is drained before
        // the adapter is counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, activity.categoryList.adapter.count)
        activity.categoryList.performItemClick(null, 2, 2)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CategoryItemsActivity::class.java.name, started.component!!.className)
        // Here the tapped position 2 arrives as code 3.
        assertEquals(3, started.getIntExtra("code", 0))

        (0 until activity.toolbar.childCount).map { activity.toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        settle(activity)
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START))
        activity.onBackPressed()
        settle(activity)
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START))
        // With the drawer open, back only closes it and the activity keeps running; the next back
        // press reaches the default handling and finishes.
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
