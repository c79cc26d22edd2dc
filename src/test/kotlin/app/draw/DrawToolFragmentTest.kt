/*
 * Drives the draw tab of MainActivity under Robolectric. drawTab taps the tab whose label matches
 * the tab_draw string, then takes the single DrawToolFragment from the fragment manager, and view
 * looks up ids in that fragment's rootView. One test taps each card and row and compares the
 * started activity's class and its 标题 extra. The other sets brush size and colour through
 * DrawTestKit and checks the next stroke, then saves and checks the written file, the banner and
 * the dialog.
 */
package app.draw

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DrawToolFragmentTest {
    /**
     * Lazy, so the activity is built only when a test first uses it; JUnit makes a new test object
     * per method, so each test gets its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /** Opens MainActivity's draw tab and returns its fragment. */
    private fun drawTab(): DrawToolFragment {
        // Tabs are matched by label, so this throws if no child of main_tabs shows tab_draw, or if
        // a child is not a TextView.
        val tabs = activity.findViewById<ViewGroup>(R.id.main_tabs)!!
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }
            .first { it.text == activity.getString(R.string.tab_draw) }.performClick()
        // single() fails if the click left no DrawToolFragment attached, or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<DrawToolFragment>().single()
    }

    private fun view(fragment: DrawToolFragment, id: Int) = fragment.rootView.findViewById<View>(id)!!

    /** The cards and rows open the drawing, trace, shape, small-tools and lesson boards. */
    @Test
    fun cardsOpenTheBoards() {
        val fragment = drawTab()
        // Expected values are the class name and the 标题 extra joined by a slash; a missing extra
        // prints as null, as it does for the plain board.
        val board = "com.base.toolslibrary.activity.draw.DrawActivity/null"
        val trace = "com.base.toolslibrary.draw.Drawing3Activity/跟踪"
        val shape = "com.base.toolslibrary.draw.Drawing3Activity/图形"
        for ((id, target) in listOf(R.id.card1 to board, R.id.card2 to trace, R.id.card3 to shape,
                R.id.card4 to "com.clean.smalltoolslibrary.DrawActivity/null", R.id.card5 to "cn.hzw.doodledemo.draw.DrawingListActivity/null",
                R.id.draw_tool_cyhb to board, R.id.draw_tool_gthh to trace, R.id.draw_tool_xzhh to shape)) {
            view(fragment, id).performClick()
            // Reading nextStartedActivity removes it from Robolectric's queue, so each pass sees
            // only the intent its own click started.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(target, intent.component!!.className + "/" + intent.getStringExtra("标题"))
        }
    }

    /** Brush size and pen colour reach the next stroke; save asks once, writes the PNG, shows the banner. */
    @Test
    fun brushColourAndSave() {
        val fragment = drawTab()
        view(fragment, R.id.paint_daxiao_iv).performClick()
        DrawTestKit.pickSize(25)
        view(fragment, R.id.paint_yanse_iv).performClick()
        DrawTestKit.pickColor(Color.RED)
        val stroke = DrawTestKit.stroke(fragment.paletteView)
        assertEquals(25f, stroke.paint.strokeWidth)
        assertEquals(Color.RED, stroke.paint.color)

        // saveAgreeing returns the dialog it answered and the path that was saved.
        val (ask, path) = DrawTestKit.saveAgreeing(view(fragment, R.id.paint_save_iv))
        assertTrue(path.startsWith(storage.FileHelper.rootPath() + "tools/工具箱/简易画板/") && File(path).exists())
        // The scan callback is fired directly with the saved path instead of waiting on a real
        // media scan; after that the banner's second line must read 已保存到 followed by the path.
        SaveImageScanListener(SaveImageClickListener(fragment), path).onScanCompleted(path, null)
        assertEquals("已保存到$path", DrawTestKit.bannerLine(activity, 1))
        // A second save press must not raise a new dialog: the latest dialog is still the one
        // answered the first time.
        view(fragment, R.id.paint_save_iv).performClick()
        assertTrue(DrawTestKit.latestDialog() === ask)
    }
}
