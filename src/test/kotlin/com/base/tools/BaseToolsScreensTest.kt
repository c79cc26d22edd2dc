/*
 * Reaches MarkdownActivity, ImageDisplayActivity and TextSizeSettingsActivity the way a user does.
 * MainActivity is built, its tools tab and a titled row are clicked, and the intent MainActivity
 * recorded is launched for real through ActivityScenario. The Compose screens are queried through
 * an empty compose rule, which finds content in whatever activity the scenario launched. The
 * Markdown body is read from a View-based TextView as Markwon spans. Launched scenarios are kept
 * in a list so a test can close them before relaunching.
 */
package com.base.tools

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.HeadingSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import textsize.TextSizeSettings

/** Markdown, image display and text size screens, opened from the tools tab. */
@RunWith(RobolectricTestRunner::class)
class BaseToolsScreensTest {
    /**
     * createEmptyComposeRule hosts no activity of its own; its node queries search the activities
     * the tests launch.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /**
     * Depth-first, pre-order search: the root is tested before its children, the first match in
     * child order wins, and the result is null when nothing matches.
     */
    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun fromToolsTab(title: String): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The row is looked up only after the tab click, and a missing text of either kind fails
        // the test through !!.
        for (text in listOf(main.getString(R.string.tab_tools), title))
            find(main.window.decorView) { it is TextView && it.text == text }!!.performClick()
        // The row click does not open the target screen here; MainActivity only records the
        // intent, which launch then starts.
        return shadowOf(main).nextStartedActivity
    }

    private fun <A : Activity> launch(intent: Intent): A {
        // onActivity runs on the main thread before launch returns, so activity is assigned by the
        // time it is returned.
        lateinit var activity: A
        ActivityScenario.launch<A>(intent).also { scenarios += it }.onActivity { activity = it }
        return activity
    }

    @Test
    fun markdownShowsTitleAndRenderedContent() {
        val activity = launch<MarkdownActivity>(fromToolsTab("Markdown 文档"))
        rule.onNodeWithText("使用说明").assertExists()
        val text = (find(activity.window.decorView) { it is TextView } as TextView).text as Spanned
        // The rendered document must contain exactly one heading and three bullet items.
        assertEquals(1, text.getSpans(0, text.length, HeadingSpan::class.java).size)
        assertEquals(3, text.getSpans(0, text.length, BulletListItemSpan::class.java).size)
        // The back icon, found by its content description, must finish the activity.
        rule.onNodeWithContentDescription("返回图标").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun imageDisplayShowsTheImageOrNotFound() {
        val intent = fromToolsTab("图片展示")
        launch<ImageDisplayActivity>(intent)
        rule.onNodeWithContentDescription("展示图片").assertExists()
        // The first screen is closed so the node queries below see only the second activity's
        // composition.
        scenarios.forEach { it.close() }
        // An imageResId of 0 takes the not-found branch: the message appears and no image node
        // exists.
        launch<ImageDisplayActivity>(Intent(intent).putExtra("imageResId", 0))
        rule.onNodeWithText("图片资源未找到").assertExists()
        rule.onNodeWithContentDescription("展示图片").assertDoesNotExist()
    }

    @Test
    fun textSizeIsSavedAndBackCloses() {
        val activity = launch<TextSizeSettingsActivity>(fromToolsTab("字体大小"))
        // parentInfo is the layout node that holds the 字体大小 title, and its width must equal the
        // content view's, so the bar spans the full width.
        val bar = rule.onNodeWithText("字体大小").fetchSemanticsNode().layoutInfo.parentInfo!!
        assertEquals(activity.findViewById<View>(android.R.id.content).width, bar.width)
        rule.onNodeWithText("大").performClick()
        // Tapping 大 stores a scale of 1.15, which TextSizeSettings reads back from the activity's
        // storage.
        assertEquals(1.15f, TextSizeSettings.getScale(activity))
        rule.onNodeWithContentDescription("返回图标").performClick()
        assertTrue(activity.isFinishing)
    }
}
