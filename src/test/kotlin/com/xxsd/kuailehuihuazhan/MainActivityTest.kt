/*
 * Smoke test: MainActivity, created and resumed under Robolectric, must inflate a layout holding
 * the main_tabs LinearLayout.
 */
package com.xxsd.kuailehuihuazhan

import android.widget.LinearLayout
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsWithTheTabBar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<LinearLayout>(R.id.main_tabs))
    }
}
