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
        val a = buildActivity(MetalDetectionActivity::class.java, openFromToolsTab("金属探测")).setup().get()
        val b = a.findViewById<ToolPanel>(R.id.metalToolPanel)!!.binding
        val keys = listOf(b.btn2, b.btn3, b.btn4, b.btn5, b.btn6, b.btn7, b.btn8, b.btn9, b.btnA, b.btnB, b.btnC, b.btnD, b.btnE, b.btnF)
        val counts = listOf(b.hexInput, b.binInput, b.octInput, b.decInput).map { it.requestFocus(); keys.count(View::isEnabled) }
        assertEquals(listOf(14, 0, 7, 8), counts)
        b.btn2.performClick(); b.btn6.performClick()
        assertEquals(listOf("11010", "32", "26", "1A"), listOf(b.binInput, b.octInput, b.decInput, b.hexInput).map { "${it.text}" })
        a.findViewById<View>(R.id.metalBack)!!.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun sizeFieldsKeepTheRatioAndThePickWaitsForTheGrant() {
        shadowOf(getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val a = buildActivity(PCCompressActivity::class.java, openFromToolsTab("图片压缩")).setup().get()
        val p = a.inputPanel
        p.setSourceSize(400, 300)
        p.firstInput.requestFocus(); p.firstInput.setText("200")
        assertEquals("150", "${p.secondInput.text}")
        p.secondInput.requestFocus(); p.secondInput.setText("30")
        assertEquals("40", "${p.firstInput.text}")
        a.findViewById<View>(R.id.compressPick)!!.performClick()
        shadowOf(a.mainLooper).idle()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(a).nextStartedActivity.action)
        a.findViewById<View>(R.id.compressBack)!!.performClick()
        assertTrue(a.isFinishing)
    }
}
