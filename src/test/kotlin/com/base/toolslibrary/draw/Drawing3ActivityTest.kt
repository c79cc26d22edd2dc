/*
 * Opens Drawing3Activity once for each board title, passing it in the 标题 extra. Each time it
 * checks that the title view shows that title, that one DrawTestKit stroke leaves exactly one
 * stroke on the palette, and that the clear button empties it.
 */
package com.base.toolslibrary.draw

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.draw.DrawTestKit
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Drawing3ActivityTest {
    /** Each board is titled by its 标题 extra, takes strokes, and clear empties it. */
    @Test
    fun traceAndShapeBoardsTakeStrokes() {
        for (title in listOf("跟踪", "图形")) {
            val intent = Intent(ApplicationProvider.getApplicationContext(), Drawing3Activity::class.java).putExtra("标题", title)
            val activity = Robolectric.buildActivity(Drawing3Activity::class.java, intent).setup().get()
            assertEquals(title, activity.findViewById<TextView>(R.id.drawing3_title)!!.text.toString())
            // Only the stroke's effect on the palette matters here, so the returned stroke is
            // ignored.
            DrawTestKit.stroke(activity.paletteView)
            assertEquals(1, activity.paletteView.strokes.size)
            activity.findViewById<TextView>(R.id.drawing3_clear)!!.performClick()
            assertEquals(0, activity.paletteView.strokes.size)
        }
    }
}
