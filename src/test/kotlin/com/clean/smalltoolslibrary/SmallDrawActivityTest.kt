/*
 * One Robolectric test of the drawing board listed on the tools tab. It drives the colour and size
 * dialogs through DrawTestKit and checks the stroke the board then draws with. It then saves,
 * checking the file's folder and the banner shown after the scan callback.
 */
package com.clean.smalltoolslibrary

import android.graphics.Color
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import app.draw.DrawTestKit
import com.xxsd.kuailehuihuazhan.R
import fragments.ToolsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SmallDrawActivityTest {
    /** The tools-tab board: colour (kept as hex), brush size, and save with the banner naming the folder. */
    @Test
    fun colourBrushSizeAndSave() {
        assertTrue(ToolsFragment.ENTRIES.any { it.activity == DrawActivity::class.java })
        val activity = Robolectric.buildActivity(DrawActivity::class.java).setup().get()
        val click = { id: Int -> activity.findViewById<TextView>(id)!!.performClick() }
        click(R.id.draw_color)
        DrawTestKit.idle()
        val grid = DrawTestKit.latestDialog().window!!.decorView.findViewWithTag<View>(Color.RED)!!.parent as GridLayout
        // The last swatch column must end inside the grid, so no column is cut off.
        assertTrue(grid.getChildAt(grid.columnCount - 1).right <= grid.width)
        DrawTestKit.pickColor(Color.RED, confirm = false)
        // Picking without confirming keeps the default black.
        assertEquals("#000000", activity.penColorHex)
        click(R.id.draw_color)
        DrawTestKit.pickColor(Color.RED)
        // Confirmed colours are kept as lower-case ARGB hex, alpha first.
        assertEquals("#ffff0000", activity.penColorHex)
        click(R.id.draw_size)
        DrawTestKit.pickSize(30)
        val stroke = DrawTestKit.stroke(activity.drawView)
        assertEquals(Color.RED, stroke.paint.color)
        assertEquals(30f, stroke.paint.strokeWidth)

        val path = DrawTestKit.saveAgreeing(activity.findViewById(R.id.draw_save)!!).second
        assertTrue(File(path).exists() && path.startsWith(storage.FileHelper.rootPath() + "tools/工具箱/简易画板/"))
        // The listener is called by hand with the saved path; Robolectric's media scanner does not
        // call it back.
        activity.scanListener(path).onScanCompleted(path, null)
        assertTrue(DrawTestKit.bannerLine(activity, 1).endsWith("tools/工具箱/简易画板/"))
    }
}
