/*
 * Provides shared helpers for the tools-tab tests. openFromToolsTab builds MainActivity, clicks
 * the tools tab label inside main_tabs, then clicks the row with the given title and returns the
 * intent MainActivity recorded. findText searches a view tree depth-first for a TextView whose
 * text matches exactly.
 */
package com.clean.pic_toolslibrary

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens MainActivity, taps its tools tab, then the row with [title]; returns the Intent it started. */
fun openFromToolsTab(title: String): Intent {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Searching within main_tabs limits the tab-label lookup to the tab bar; a missing label fails
    // through !!.
    findText(main.findViewById<View>(R.id.main_tabs)!!, main.getString(R.string.tab_tools))!!.performClick()
    findText(main.window.decorView, title)!!.performClick()
    return shadowOf(main).nextStartedActivity
}

/**
 * Pre-order: a view is checked before its children, the first match in child order wins, and null
 * means no match.
 */
fun findText(view: View, text: String): View? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    return null
}
