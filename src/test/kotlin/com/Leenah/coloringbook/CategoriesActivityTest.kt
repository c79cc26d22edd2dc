package com.Leenah.coloringbook

import android.os.Looper
import android.widget.ImageButton
import androidx.core.view.GravityCompat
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
    /** J3: categories show after the start-up task; a tap opens one by code; back closes the drawer first. */
    @Test
    fun categoriesDrawerAndBack() {
        val activity = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, activity.categoryList.adapter.count)
        activity.categoryList.performItemClick(null, 2, 2)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CategoryItemsActivity::class.java.name, started.component!!.className)
        assertEquals(3, started.getIntExtra("code", 0))

        (0 until activity.toolbar.childCount).map { activity.toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START))
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
