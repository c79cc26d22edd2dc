/*
 * Gives setting screens one page layout. settingPage replaces the activity's content with a
 * coloured title bar above a scrolling column and returns that column. addText then appends padded
 * text rows to the column. Callers call settingPage once and then add their rows.
 */
package com.cln.setting

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.xxsd.kuailehuihuazhan.R

/** Sets a plain page as the activity's content: a title bar and a scrolling column, which is returned. */
internal fun Activity.settingPage(title: String): LinearLayout {
    val density = resources.displayMetrics.density
    val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    // The title bar is 50 dp high, converted to pixels with the screen density: for example 100 px
    // at density 2.
    page.addView(TextView(this).apply {
        text = title
        textSize = 20f
        gravity = Gravity.CENTER
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundColor(ContextCompat.getColor(this@settingPage, R.color.primary))
    }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (50 * density).toInt()))
    val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    // Height 0 with weight 1 makes the scroll area take all the height left below the title bar.
    page.addView(ScrollView(this).apply { addView(column) },
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
    // Replaces whatever content the activity had, so a second call discards the first page.
    setContentView(page)
    return column
}

/** Adds a paragraph of text to a page column. */
internal fun LinearLayout.addText(text: String): TextView {
    val padding = (20 * resources.displayMetrics.density).toInt()
    val view = TextView(context).apply {
        this.text = text
        textSize = 16f
        // Padding is 20 dp on the sides and half that above and below: at density 1.5 that is 30
        // px and 15 px.
        setPadding(padding, padding / 2, padding, padding / 2)
    }
    addView(view)
    return view
}
