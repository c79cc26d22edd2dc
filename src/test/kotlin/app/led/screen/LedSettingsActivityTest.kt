package app.led.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.base.toolslibrary.activity.led.FontSelectActivity
import com.base.toolslibrary.activity.led.ImgSelectActivity
import com.base.toolslibrary.activity.led.TextSelectActivity
import com.base.toolslibrary.activity.led.utils.LedPrefs
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LedSettingsActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun openFromToolsTab(): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        findText(main.findViewById<View>(R.id.main_tabs)!!, main.getString(R.string.tab_tools))!!.performClick()
        findText(main.window.decorView, "LED设置")!!.performClick()
        return shadowOf(main).nextStartedActivity
    }

    private fun open(): LedSettingsActivity = Robolectric.buildActivity(LedSettingsActivity::class.java).setup().get()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** J13: opened from the tools tab, the seek bars start at the saved values, apply them and save changes. */
    @Test
    fun seekBarsRestoreApplyAndSave() {
        LedPrefs.putInt(context, "PROGRESS_KEY", 30)
        LedPrefs.putInt(context, "ALT_PROGRESS_KEY", 70)
        val intent = openFromToolsTab()
        assertEquals(LedSettingsActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LedSettingsActivity::class.java, intent).setup().get()

        assertEquals(30, activity.progressSeekBar.progress)
        assertEquals(70, activity.altProgressSeekBar.progress)
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, activity.resources.displayMetrics)
        assertEquals(px, activity.blinkView.textSize, 0.01f)
        assertEquals(0.76f, activity.blinkView.alpha, 0.001f)

        activity.progressSeekBar.progress = 80
        activity.altProgressSeekBar.progress = 10
        assertEquals(80, LedPrefs.getProgress(context))
        assertEquals(10, LedPrefs.getAltProgress(context))
        val again = open()
        assertEquals(80, again.progressSeekBar.progress)
        assertEquals(10, again.altProgressSeekBar.progress)
    }

    /** Blink speeds 1 to 4 give BlinkSpeedListener's on/off times; the view is GONE while off; 0 keeps it lit. */
    @Test
    fun blinkSpeedsDriveThePreview() {
        val activity = open()
        val table = mapOf(1 to (800 to 200), 2 to (400 to 100), 3 to (42 to 42), 4 to (21 to 21))
        for ((speed, times) in table) {
            activity.blinkSpeedSeekBar.progress = speed
            assertEquals(times, activity.blinkOnDuration to activity.blinkOffDuration)
            assertEquals(speed, LedPrefs.getInt(context, "BLINK_SPEED_KEY", -1))
        }
        activity.blinkSpeedSeekBar.progress = 1
        idle(0)
        assertEquals(View.VISIBLE, activity.blinkView.visibility)
        idle(800)
        assertEquals(View.GONE, activity.blinkView.visibility)
        idle(200)
        assertEquals(View.VISIBLE, activity.blinkView.visibility)

        idle(800)
        activity.blinkSpeedSeekBar.progress = 0
        idle(0)
        assertEquals(0 to 0, activity.blinkOnDuration to activity.blinkOffDuration)
        assertEquals(View.VISIBLE, activity.blinkView.visibility)
        idle(5000)
        assertEquals(View.VISIBLE, activity.blinkView.visibility)
        // the saved speed is restored with the screen
        assertEquals(0, open().blinkSpeedSeekBar.progress)
    }

    /** The length hint shows from 200 characters; the text is saved and previewed. */
    @Test
    fun lengthHintFrom200Characters() {
        val activity = open()
        activity.textInput.setText("字".repeat(199))
        assertEquals(View.GONE, activity.lengthLimitHint.visibility)
        activity.textInput.setText("字".repeat(200))
        assertEquals(View.VISIBLE, activity.lengthLimitHint.visibility)
        assertEquals("字".repeat(200), LedPrefs.getText(context))
        assertEquals("字".repeat(200), activity.blinkView.text.toString())
    }

    /** Overlay permission: granted marks the screen; denied opens the overlay settings page and toasts. */
    @Test
    fun overlayPermission() {
        val activity = open()
        ShadowSettings.setCanDrawOverlays(true)
        activity.findViewById<View>(R.id.led_overlay)!!.performClick()
        idle(0)
        assertTrue(activity.permissionGranted)
        assertEquals(activity.getString(R.string.led_overlay_on), activity.overlayState.text.toString())

        OverlayPermissionCallback(activity).onResult(false, emptyList(), listOf("android.permission.SYSTEM_ALERT_WINDOW"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.action)
        assertEquals("package:" + activity.packageName, started.intent.dataString)
        assertEquals(1234, started.requestCode)
        assertEquals("这些权限被拒绝: [android.permission.SYSTEM_ALERT_WINDOW]", ShadowToast.getTextOfLatestToast())
    }

    /** Each picker opens for a result; what it stored is applied on RESULT_OK, nothing on a cancel. */
    @Test
    fun pickersOpenAndTheirPicksApply() {
        val activity = open()
        val shadow = shadowOf(activity)
        val picks = listOf(R.id.led_pick_text to TextSelectActivity::class.java, R.id.led_pick_font to FontSelectActivity::class.java,
            R.id.led_pick_image to ImgSelectActivity::class.java)
        val started = picks.map { (id, cls) ->
            activity.findViewById<View>(id)!!.performClick()
            shadow.nextStartedActivityForResult.also { assertEquals(cls.name, it.intent.component!!.className) }
        }
        LedPrefs.saveText(context, "生日快乐")
        shadow.receiveResult(started[0].intent, Activity.RESULT_CANCELED, null)
        assertFalse(activity.textInput.text.toString() == "生日快乐")
        shadow.receiveResult(started[0].intent, Activity.RESULT_OK, Intent())
        assertEquals("生日快乐", activity.textInput.text.toString())

        LedPrefs.putInt(context, "FONT_KEY", 2)
        shadow.receiveResult(started[1].intent, Activity.RESULT_OK, Intent())
        assertEquals(Typeface.MONOSPACE, activity.blinkView.typeface)

        LedPrefs.putInt(context, "BG_TYPE_KEY", 2)
        LedPrefs.putInt(context, "BG_COLOR_KEY", 1)
        shadow.receiveResult(started[2].intent, Activity.RESULT_OK, Intent())
        assertEquals(R.drawable.led_bg_img_2, shadowOf(activity.blinkView.background).createdFromResId)
    }
}
