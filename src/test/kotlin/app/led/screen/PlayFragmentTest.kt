/*
 * Drives the Compose LED tab inside MainActivity. tab taps a labelled tab in main_tabs on the UI
 * thread and waits for idle. click scrolls a text node into view before tapping it, type replaces
 * the text field's contents, and start taps Start and returns the intent it launched. state reads
 * PlayFragment's current UI state from its view model. Together these let tests check both the
 * saved LedPrefs values and what the screen restores after leaving and re-entering the tab.
 */
package app.led.screen

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.base.toolslibrary.activity.led.PlayActivity
import com.base.toolslibrary.activity.led.beans.ColorBean
import com.base.toolslibrary.activity.led.beans.ShapeBean
import com.base.toolslibrary.activity.led.utils.LedPrefs
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import led.widget.MarqueeTextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt

/**
 * The labels in the shape row; click uses them to tell a shape tap from any other.
 */
private val SHAPES = listOf("无", "方点", "圆点", "菱形", "十字", "横纹")

@RunWith(RobolectricTestRunner::class)
class PlayFragmentTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun tab(label: String) {
        // View lookups and clicks run on the UI thread; waitForIdle then lets the tab switch
        // settle before Compose nodes are queried.
        rule.runOnUiThread { find(rule.activity.findViewById(R.id.main_tabs)) { it is TextView && it.text == label }!!.performClick() }
        rule.waitForIdle()
    }

    private fun state() = (rule.activity.supportFragmentManager.fragments.single { it is PlayFragment } as PlayFragment).viewModel.uiState.value

    /** Scrolls the screen (and the shape row) to the [index]th node showing [text], then taps it. */
    private fun click(text: String, index: Int = 0) {
        // The shape row scrolls on its own, so a shape is first scrolled into view there. The
        // target row is the scrollable node that holds any shape label.
        if (text in SHAPES) rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(SHAPES.map { hasText(it) }.reduce { a, b -> a or b })).performScrollToNode(hasText(text))
        // index chooses among nodes with the same text, as when one label appears in two rows.
        val node = rule.onAllNodesWithText(text)[index]
        val y = node.fetchSemanticsNode().positionInRoot.y
        // The first scrollable node is scrolled by the node's y minus 200 px, which leaves the
        // node 200 px below the top before the tap.
        rule.onAllNodes(hasScrollAction())[0].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, y - 200f) }
        node.performClick()
    }

    private fun type(text: String) = rule.onNode(hasSetTextAction()).performTextReplacement(text)

    private fun start(): android.content.Intent {
        click("Start")
        // Reading nextStartedActivity consumes it, so each start returns only the intent from its
        // own tap.
        return shadowOf(rule.activity).nextStartedActivity
    }

    /** Each setting shows in the preview and is saved; reopening the tab restores it; Start sends them. */
    @Test
    fun settingsAreSavedRestoredAndStartOpensPlayback() {
        tab("LED")
        type("你好 LED")
        rule.onNodeWithContentDescription("确认文字").performClick()
        click("特大"); click("更快", 0); click("快", 1)   // size 3, blink 2, speed 3
        rule.onNodeWithContentDescription("Scroll Right").performClick()
        click("蓝绿", 0); click("红", 0); click("蓝绿", 1); click("圆点")   // text gradient then solid, background, shape
        // The preview is checked on the UI thread: the text, a 280f text size for size 3, and the
        // solid led_red colour with no shader left over from the earlier gradient pick.
        rule.runOnUiThread {
            val tv = find(rule.activity.window.decorView) { it is MarqueeTextView } as MarqueeTextView
            assertEquals(listOf("你好 LED", 280f, rule.activity.getColor(R.color.led_red), null), listOf(tv.text.toString(), tv.textSize, tv.currentTextColor, tv.paint.shader))
            // the background layer fills the 140dp preview box
            val bg = find(tv.parent.parent as View) { it is ImageView }!!
            assertEquals(listOf(tv.width, (140 * bg.resources.displayMetrics.density).roundToInt()), listOf(bg.width, bg.height))
        }
        val ctx = rule.activity
        // Expected prefs in order: text size 3, blink 2, speed 3, orientation 1, shape 2, text
        // colour 1, background 1, background type 1.
        assertEquals(listOf(3, 2, 3, 1, 2, 1, 1, 1), listOf(LedPrefs.getTextSize(ctx), LedPrefs.getInt(ctx, "BLINK_SPEED_KEY", 0),
            LedPrefs.getSpeed(ctx), LedPrefs.getInt(ctx, "ORIENTATION_KEY", 0), LedPrefs.getShapeId(ctx),
            LedPrefs.getTextColorId(ctx), LedPrefs.getBgId(ctx), LedPrefs.getBgType(ctx)))

        // Leaving the tab and coming back must give a state that matches every pick made above.
        tab("工具"); tab("LED")
        val restored = state()
        assertEquals(listOf("你好 LED", "你好 LED", 1, 3, 2, 3, 2, 1, 1), listOf(restored.inputText, restored.marqueeText, restored.scrollType, restored.speed,
            restored.blinkSpeed, restored.textSize, restored.selectedShape!!.id, restored.selectedTextColor!!.id, restored.selectedBg!!.type))

        val intent = start()
        assertEquals(PlayActivity::class.java.name, intent.component!!.className)
        // Start passes scroll type, speed, text size and blink speed as ints, and the picks as
        // serializable beans whose value fields hold resource ids.
        assertEquals(listOf("你好 LED", 1, 3, 3, 2), listOf(intent.getStringExtra("text"), intent.getIntExtra("currentScrollType", -1),
            intent.getIntExtra("currentSpeed", -1), intent.getIntExtra("currentTextSize", -1), intent.getIntExtra("currentBlinkSpeed", -1)))
        assertEquals(2, (intent.getSerializableExtra("currentShapeBean") as ShapeBean).id)
        assertEquals(R.color.led_red, (intent.getSerializableExtra("currentTextColorBean") as ColorBean).value)
        assertEquals(R.drawable.led_gradient_2, (intent.getSerializableExtra("currentBgBean") as ColorBean).value)
    }

    /** Blank text is not saved; 200 or more characters set the too-long flag. */
    @Test
    fun blankTextIsNotSavedAndLongTextIsFlagged() {
        tab("LED")
        // The blank entry is confirmed after 第一, and both the saved text and the marquee must stay
        // at 第一.
        for (text in listOf("第一", "   ")) { type(text); rule.onNodeWithContentDescription("确认文字").performClick() }
        assertEquals(listOf("第一", "第一"), listOf(LedPrefs.getText(rule.activity), state().marqueeText))
        // isTextTooLong is read right after each replacement: false at 199 characters, true from
        // 200.
        type("a".repeat(199)); val short = state().isTextTooLong
        type("a".repeat(200))
        assertEquals(listOf(false, true), listOf(short, state().isTextTooLong))
    }

    /** A locked (菱形) or paid (横纹) shape plays as the first shape unless the purchase record says unlocked. */
    @Test
    fun lockedOrPaidShapeFallsBackToTheFirstUnlessUnlocked() {
        tab("LED")
        // Each shape tap is followed by a Start; while the record says locked, both shapes must
        // play as id 0.
        val shapeIds = listOf("菱形", "横纹").map { click(it); (start().getSerializableExtra("currentShapeBean") as ShapeBean).id }
        // After setUnlocked, the last shape picked, 横纹, plays with its own id, 5.
        LedPrefs.setUnlocked(rule.activity, true)
        assertEquals(listOf(0, 0, 5), shapeIds + (start().getSerializableExtra("currentShapeBean") as ShapeBean).id)
    }
}

/**
 * Depth-first search that checks the root first, then the children in order; returns the first
 * view the predicate accepts, or null. Used by tab and by the preview check.
 */
private fun find(root: View, test: (View) -> Boolean): View? {
    if (test(root)) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
    return null
}
