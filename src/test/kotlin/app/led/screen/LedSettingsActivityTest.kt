/*
 * Exercises LedSettingsActivity under Robolectric, writing and reading values through LedPrefs.
 * find walks a view tree depth first for a TextView with the given text, open builds and sets up
 * the activity from an optional intent, and idle moves the main looper clock forward. The tests
 * cover seek bars restoring and saving, the preview's blink timing, the long-text hint, the
 * overlay permission callback, and the three pickers' results.
 */
package app.led.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.provider.Settings
import android.view.*
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import com.base.toolslibrary.activity.led.*
import com.base.toolslibrary.activity.led.utils.LedPrefs
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.*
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
    private val ctx = getApplicationContext<android.content.Context>()

    /**
     * Returns the first match in child order, or null when no TextView in the tree has exactly
     * this text.
     */
    private fun find(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }

    private fun open(intent: Intent? = null) = Robolectric.buildActivity(LedSettingsActivity::class.java, intent).setup().get()

    /**
     * idleFor runs each task that falls due within the given time, so idle(0) runs only what is
     * already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opened from the tools tab, the seek bars start at the saved values, apply them and save changes. */
    @Test
    fun seekBarsRestoreApplyAndSave() {
        // The prefs are seeded before MainActivity starts, so the settings screen opened from it
        // reads 30 and 70.
        LedPrefs.putInt(ctx, "PROGRESS_KEY", 30)
        LedPrefs.putInt(ctx, "ALT_PROGRESS_KEY", 70)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        find(main.findViewById<View>(R.id.main_tabs)!!, main.getString(R.string.tab_tools))!!.performClick()
        find(main.window.decorView, "LED设置")!!.performClick()
        // Robolectric records the intent the tools tab started rather than launching it, so the
        // intent is replayed into a new LedSettingsActivity.
        val activity = open(shadowOf(main).nextStartedActivity)
        assertEquals(30 to 70, activity.progressSeekBar.progress to activity.altProgressSeekBar.progress)
        // The first bar gives the text size in sp: progress 30 times scaledDensity is the expected
        // pixel size.
        assertEquals(30 * activity.resources.displayMetrics.scaledDensity, activity.blinkView.textSize, 0.01f)
        assertEquals(0.76f, activity.blinkView.alpha, 0.001f)
        // Setting progress in code still fires the change listener, and each value must be in
        // LedPrefs right after, with no separate save step.
        activity.progressSeekBar.progress = 80
        activity.altProgressSeekBar.progress = 10
        assertEquals(80 to 10, LedPrefs.getProgress(ctx) to LedPrefs.getAltProgress(ctx))
        // A fresh activity opened with no intent must read the saved 80 and 10 back into its bars.
        open().run { assertEquals(80 to 10, progressSeekBar.progress to altProgressSeekBar.progress) }
    }

    /** Blink speeds 1 to 4 give BlinkSpeedListener's on/off times (GONE while off); 0 keeps the view lit. */
    @Test
    fun blinkSpeedsDriveThePreview() {
        val activity = open()
        // Expected on and off times in ms for each speed, read back from the activity's fields
        // right after each change.
        for ((speed, times) in mapOf(1 to (800 to 200), 2 to (400 to 100), 3 to (42 to 42), 4 to (21 to 21))) {
            activity.blinkSpeedSeekBar.progress = speed
            assertEquals(times, activity.blinkOnDuration to activity.blinkOffDuration)
        }
        // The last speed set, 4, is saved and comes back in a new activity.
        assertEquals(4, open().blinkSpeedSeekBar.progress)
        activity.blinkSpeedSeekBar.progress = 1
        // idle(0) runs the task the change posted; at speed 1 the view must then be VISIBLE for
        // 800 ms, GONE for 200 ms, and VISIBLE again.
        idle(0)
        assertEquals(View.VISIBLE, activity.blinkView.visibility)
        idle(800)
        assertEquals(View.GONE, activity.blinkView.visibility)
        idle(200)
        assertEquals(View.VISIBLE, activity.blinkView.visibility)
        idle(800)
        // Speed 0 stops the cycle: after 5 s on the clock the view is still visible, and 0 is
        // saved under BLINK_SPEED_KEY.
        activity.blinkSpeedSeekBar.progress = 0
        idle(5000)
        assertEquals(View.VISIBLE, activity.blinkView.visibility)
        assertEquals(0, LedPrefs.getInt(ctx, "BLINK_SPEED_KEY", -1))
    }

    /** The length hint shows from 200 characters; the text is saved and previewed. */
    @Test
    fun lengthHintFrom200Characters() {
        val activity = open()
        // With 199 characters the hint stays hidden; 200 is the first length that shows it.
        activity.textInput.setText("字".repeat(199))
        assertEquals(View.GONE, activity.lengthLimitHint.visibility)
        activity.textInput.setText("字".repeat(200))
        assertEquals(View.VISIBLE, activity.lengthLimitHint.visibility)
        assertEquals("字".repeat(200), LedPrefs.getText(ctx))
        assertEquals("字".repeat(200), activity.blinkView.text.toString())
    }

    /** Overlay permission: granted marks the screen; denied opens the overlay settings page and toasts. */
    @Test
    fun overlayPermission() {
        val activity = open()
        // The grant is faked before the click, and idle(0) lets the posted result run before
        // permissionGranted is read.
        ShadowSettings.setCanDrawOverlays(true)
        activity.findViewById<View>(R.id.led_overlay)!!.performClick()
        idle(0)
        assertTrue(activity.permissionGranted)
        // The denied branch is driven by calling the callback directly with SYSTEM_ALERT_WINDOW in
        // the denied list. The callback must start the overlay settings page for a result, aimed
        // at this package with request code 1234, and toast the denied list.
        OverlayPermissionCallback(activity).onResult(false, emptyList(), listOf("android.permission.SYSTEM_ALERT_WINDOW"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.action)
        assertEquals("package:" + activity.packageName to 1234, started.intent.dataString to started.requestCode)
        assertEquals("这些权限被拒绝: [android.permission.SYSTEM_ALERT_WINDOW]", ShadowToast.getTextOfLatestToast())
    }

    /** Each picker opens for a result; what it stored is applied on RESULT_OK, nothing on a cancel. */
    @Test
    fun pickersOpenAndTheirPicksApply() {
        val activity = open()
        val shadow = shadowOf(activity)
        // Each click must start its picker for a result. The started intents are kept so results
        // can be sent back against them.
        val started = listOf(R.id.led_pick_text to TextSelectActivity::class, R.id.led_pick_font to FontSelectActivity::class,
            R.id.led_pick_image to ImgSelectActivity::class).map { (id, cls) ->
            activity.findViewById<View>(id)!!.performClick()
            shadow.nextStartedActivityForResult.intent.also { assertEquals(cls.java.name, it.component!!.className) }
        }
        // Values go into prefs before any result arrives, because on RESULT_OK the activity
        // applies whatever is stored.
        LedPrefs.saveText(ctx, "生日快乐")
        LedPrefs.putInt(ctx, "FONT_KEY", 2)
        LedPrefs.putInt(ctx, "BG_TYPE_KEY", 2)
        LedPrefs.putInt(ctx, "BG_COLOR_KEY", 1)
        // A cancelled result must leave the text field as it was.
        shadow.receiveResult(started[0], Activity.RESULT_CANCELED, null)
        assertNotEquals("生日快乐", activity.textInput.text.toString())
        // RESULT_OK for all three applies the stored text, font 2 as MONOSPACE, and the background
        // drawable led_bg_img_2.
        started.forEach { shadow.receiveResult(it, Activity.RESULT_OK, Intent()) }
        assertEquals("生日快乐", activity.textInput.text.toString())
        assertEquals(Typeface.MONOSPACE, activity.blinkView.typeface)
        assertEquals(R.drawable.led_bg_img_2, shadowOf(activity.blinkView.background).createdFromResId)
    }
}
