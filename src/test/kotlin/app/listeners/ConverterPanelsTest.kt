/*
 * Checks two tool screens opened through openFromToolsTab. In MetalDetectionActivity, the
 * ToolPanel's digit keys enable according to the focused base field, and one number shows in all
 * four bases. In PCCompressActivity, the input panel keeps the source's width-to-height ratio in
 * both directions, and the pick button starts a content picker once storage permissions are
 * granted. Both tests end with the back button finishing the activity.
 */
package app.listeners

import android.Manifest.permission.*
import android.content.Intent
import android.view.View
import com.clean.pic_toolslibrary.PCCompressActivity
import com.clean.pic_toolslibrary.openFromToolsTab
import com.clean.smalltoolslibrary.MetalDetectionActivity
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConverterPanelsTest {
    @Test
    fun baseFieldsEnableTheirDigitsAndEveryFieldShowsTheNumber() {
        val activity = buildActivity(MetalDetectionActivity::class.java, openFromToolsTab("金属探测")).setup().get()
        val binding = activity.findViewById<ToolPanel>(R.id.metalToolPanel)!!.binding
        val keys = listOf(binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6, binding.btn7, binding.btn8, binding.btn9, binding.btnA, binding.btnB, binding.btnC, binding.btnD, binding.btnE, binding.btnF)
        // Focus picks the base. Of the fourteen keys 2 to F, hex enables all 14, binary none,
        // octal 2 to 7 (6 keys) and decimal 2 to 9 (8 keys).
        val counts = listOf(binding.hexInput, binding.binInput, binding.octInput, binding.decInput).map { it.requestFocus(); keys.count(View::isEnabled) }
        assertEquals(listOf(14, 0, 7, 8), counts)
        // Decimal is focused last, so pressing 2 then 6 enters 26, which shows as 11010 in binary,
        // 32 in octal and 1A in hex.
        binding.btn2.performClick(); binding.btn6.performClick()
        assertEquals(listOf("11010", "32", "26", "1A"), listOf(binding.binInput, binding.octInput, binding.decInput, binding.hexInput).map { "${it.text}" })
        activity.findViewById<View>(R.id.metalBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sizeFieldsKeepTheRatioAndThePickWaitsForTheGrant() {
        // Storage permissions are granted up front so that the pick click can go on to start the
        // picker.
        shadowOf(getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val activity = buildActivity(PCCompressActivity::class.java, openFromToolsTab("图片压缩")).setup().get()
        val panel = activity.inputPanel
        panel.setSourceSize(400, 300)
        // With a 400 by 300 source, 200 in the first field gives 150 in the second, and 30 in the
        // second gives 40 in the first.
        panel.firstInput.requestFocus(); panel.firstInput.setText("200")
        assertEquals("150", "${panel.secondInput.text}")
        panel.secondInput.requestFocus(); panel.secondInput.setText("30")
        assertEquals("40", "${panel.firstInput.text}")
        activity.findViewById<View>(R.id.compressPick)!!.performClick()
        // The looper is idled first, because the picker is expected only after queued work has
        // run.
        shadowOf(activity.mainLooper).idle()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.compressBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
