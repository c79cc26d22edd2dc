package app.led.screen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.ContextCompat
import com.base.toolslibrary.activity.led.PlayActivity
import com.base.toolslibrary.activity.led.beans.ColorBean
import com.base.toolslibrary.activity.led.beans.ShapeBean
import com.base.toolslibrary.activity.led.utils.LedPrefs
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import led.ui.state.UiState
import led.widget.MarqueeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayFragmentTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun tab(label: String) {
        rule.runOnUiThread { if (label == "LED") rule.activity.supportFragmentManager.beginTransaction().replace(R.id.main_content, PlayFragment()).commitNow() else find<TextView>(rule.activity.findViewById<View>(R.id.main_tabs)!!) { it.text == label }!!.performClick() }
        rule.waitForIdle()
    }

    private fun state(): UiState =
        (rule.activity.supportFragmentManager.fragments.single { it is PlayFragment } as PlayFragment).viewModel.uiState.value

    private fun click(text: String, index: Int = 0) =
        rule.onAllNodesWithText(text)[index].performScrollTo().performClick()

    private fun confirmText(text: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(text)
        rule.onNodeWithContentDescription("确认文字").performClick()
    }

    private fun start(): android.content.Intent {
        rule.onNodeWithText("Start").performScrollTo().performClick()
        return shadowOf(rule.activity).nextStartedActivity
    }

    /** J11: each setting shows in the preview and is saved; reopening the tab restores it; Start sends them. */
    @Test
    fun settingsAreSavedRestoredAndStartOpensPlayback() {
        tab("LED")
        confirmText("你好 LED")
        click("特大")                 // text size 3
        click("更快", 0)              // blink 2
        click("快", 1)                // speed 3
        rule.onNodeWithContentDescription("Scroll Right").performClick()
        println("DBG before " + state().selectedTextColor + " " + state().selectedBg)
        rule.onAllNodesWithText("红").fetchSemanticsNodes().forEach { println("DBG node " + it.boundsInRoot + " " + it.config) }
        println("DBG root " + rule.onRoot().fetchSemanticsNode().size + " " + rule.onRoot().fetchSemanticsNode().boundsInRoot)
        rule.onAllNodes(androidx.compose.ui.test.hasScrollAction()).fetchSemanticsNodes().forEach { println("DBG scroll " + it.size + " " + it.positionInRoot + " " + it.config) }
        rule.onAllNodesWithText("红")[0].performScrollTo()
        rule.onAllNodesWithText("红").fetchSemanticsNodes().forEach { println("DBG node2 " + it.boundsInRoot + " " + it.positionInRoot+ " " + it.size) }
        rule.onAllNodesWithText("文字颜色").fetchSemanticsNodes().forEach { println("DBG node3 " + it.boundsInRoot + " " + it.positionInRoot+ " " + it.size) }
        rule.onAllNodesWithText("纯色").fetchSemanticsNodes().forEach { println("DBG node4 " + it.boundsInRoot + " " + it.positionInRoot+ " " + it.size) }
        click("红", 0)                // text colour
        println("DBG after " + state().selectedTextColor + " " + state().selectedBg)
        click("蓝绿", 1)              // background gradient
        click("圆点")                 // shape 2

        rule.runOnUiThread {
            val tv = find<MarqueeTextView>(rule.activity.window.decorView) { true }!!
            assertEquals("你好 LED", tv.text.toString())
            assertEquals(280f, tv.textSize)
            assertEquals(ContextCompat.getColor(rule.activity, R.color.led_red), tv.currentTextColor)
        }
        val ctx = rule.activity
        assertEquals("你好 LED", LedPrefs.getText(ctx))
        assertEquals(listOf(3, 2, 3, 1, 2, 1, 1, 1), listOf(LedPrefs.getTextSize(ctx), LedPrefs.getInt(ctx, "BLINK_SPEED_KEY", 0),
            LedPrefs.getSpeed(ctx), LedPrefs.getInt(ctx, "ORIENTATION_KEY", 0), LedPrefs.getShapeId(ctx),
            LedPrefs.getTextColorId(ctx), LedPrefs.getBgId(ctx), LedPrefs.getBgType(ctx)))

        tab("工具")
        tab("LED")
        val s = state()
        assertEquals(listOf("你好 LED", "你好 LED"), listOf(s.inputText, s.marqueeText))
        assertEquals(listOf(1, 3, 2, 3, 2), listOf(s.scrollType, s.speed, s.blinkSpeed, s.textSize, s.selectedShape!!.id))
        assertEquals(listOf(0, 1, 1, 1), listOf(s.selectedTextColor!!.type, s.selectedTextColor!!.id, s.selectedBg!!.type, s.selectedBg!!.id))

        val intent = start()
        assertEquals(PlayActivity::class.java.name, intent.component!!.className)
        assertEquals("你好 LED", intent.getStringExtra("text"))
        assertEquals(listOf(1, 3, 3, 2), listOf(intent.getIntExtra("currentScrollType", -1), intent.getIntExtra("currentSpeed", -1),
            intent.getIntExtra("currentTextSize", -1), intent.getIntExtra("currentBlinkSpeed", -1)))
        assertEquals(2, (intent.getSerializableExtra("currentShapeBean") as ShapeBean).id)
        assertEquals(R.color.led_red, (intent.getSerializableExtra("currentTextColorBean") as ColorBean).value)
        assertEquals(R.drawable.led_gradient_2, (intent.getSerializableExtra("currentBgBean") as ColorBean).value)
    }

    /** Blank text is not saved; 200 or more characters set the too-long flag. */
    @Test
    fun blankTextIsNotSavedAndLongTextIsFlagged() {
        tab("LED")
        confirmText("第一")
        confirmText("   ")
        assertEquals("第一", LedPrefs.getText(rule.activity))
        assertEquals("第一", state().marqueeText)
        rule.onNode(hasSetTextAction()).performTextReplacement("a".repeat(199))
        assertFalse(state().isTextTooLong)
        rule.onNode(hasSetTextAction()).performTextReplacement("a".repeat(200))
        assertTrue(state().isTextTooLong)
    }

    /** A locked or paid shape plays as the first shape unless the purchase record says unlocked. */
    @Test
    fun lockedOrPaidShapeFallsBackToTheFirstUnlessUnlocked() {
        tab("LED")
        click("菱形")    // locked
        assertEquals(0, (start().getSerializableExtra("currentShapeBean") as ShapeBean).id)
        click("横纹")    // paid
        assertEquals(0, (start().getSerializableExtra("currentShapeBean") as ShapeBean).id)
        LedPrefs.setUnlocked(rule.activity, true)
        assertEquals(5, (start().getSerializableExtra("currentShapeBean") as ShapeBean).id)
    }
}

private inline fun <reified T : View> find(root: View, noinline test: (T) -> Boolean): T? = findIn(root, T::class.java, test)

private fun <T : View> findIn(root: View, type: Class<T>, test: (T) -> Boolean): T? {
    if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) findIn(root.getChildAt(i), type, test)?.let { return it }
    return null
}
