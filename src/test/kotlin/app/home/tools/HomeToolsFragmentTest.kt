/*
 * Checks MainActivity's home tab under Robolectric: first the fragment in main_content and the
 * title, then each home tile's click. For each tile, the started intent is reduced to its short
 * class name plus its extras as key=value pairs. One string then checks both the screen and its
 * extra.
 */
package app.home.tools

import android.view.View
import android.widget.TextView
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeToolsFragmentTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The app opens on its home tab. */
    @Test
    fun startsOnTheHomeTab() {
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_content) is HomeToolsFragment)
        assertEquals(main.getString(R.string.app_name), main.findViewById<TextView>(R.id.tv_title)!!.text)
    }

    /** Each tile opens its screen with its extra. */
    @Test
    fun tilesOpenTheirScreens() {
        val cat = "CategoryItemsActivity code="
        val off = "OffLineTypeActivity classify="
        val expected = mapOf(
            R.id.offlineAnimalModule to cat + 2, R.id.offlineFlowerModule to cat + 1, R.id.offlineCartoonModule to cat + 3,
            R.id.offlineMclModule to cat + 4, R.id.offlineTrafficModule to cat + 5, R.id.offlineNatureModule to cat + 6,
            R.id.offlineZmafficModule to off + "字母", R.id.offlineSzafficModule to off + "数字", R.id.offlineFoodModule to off + "曼茶罗",
            R.id.scanToolsSetting to "SettSet2Activity ", R.id.mRv to "DrawingListActivity ",
        )
        for ((id, screen) in expected) {
            main.findViewById<View>(id)!!.performClick()
            val intent = shadowOf(main).nextStartedActivity
            // An intent with no extras gives an empty string. That is why the expected values for
            // the settings and drawing-list tiles end in a space.
            val extras = intent.extras?.keySet()?.joinToString { "$it=${intent.extras!!.get(it)}" } ?: ""
            assertEquals(screen, intent.component!!.shortClassName.substringAfterLast('.') + " " + extras)
        }
        // offlineSgowerModule must start nothing; nextStartedActivity is null when nothing was
        // queued since the last read.
        main.findViewById<View>(R.id.offlineSgowerModule)!!.performClick()
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
