/*
 * Robolectric tests for the spyglass and magnifier camera screens, reached as a user reaches them:
 * MainActivity's tools tab, then the row with the screen's title. openFromToolsTab returns the
 * intent that click started, start builds the screen from it and drains the main looper, and tap
 * and shownFocusRes drive and read the tap-to-focus indicator. Permissions are granted on the
 * application shadow before a screen is built, except in the denial test, which answers the
 * screen's own request with denials. framesOutsideAnalysisAreClosed calls both analyzers directly
 * with a fake frame.
 */
package com.clean.scanlibrary.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.ImageProxy
import androidx.test.core.app.ApplicationProvider
import app.camera.callbacks.CameraFrameAnalyzer
import app.camera.callbacks.SpyglassFrameAnalyzer
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The spyglass and magnifier open from the tools tab, bind the camera, analyse frames, focus on a tap. */
@RunWith(RobolectricTestRunner::class)
class CameraToolsTest {
    /**
     * Image permission the screens request together with CAMERA; the tests grant both at once and
     * set the rationale flag on both.
     */
    private val storage = Manifest.permission.READ_MEDIA_IMAGES

    private fun openFromToolsTab(title: String): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is searched only inside main_tabs, so a view with the same text elsewhere cannot
        // be clicked instead; the row is then searched in the whole window.
        findText(main.findViewById<View>(R.id.main_tabs)!!, main.getString(R.string.tab_tools))!!.performClick()
        findText(main.window.decorView, title)!!.performClick()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Depth-first, children in index order, returning the first TextView whose whole text equals
     * the argument, or null when none does.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        // Runs what the screen posted to the main looper during setup, so the assertions see its
        // result.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun tap(activity: SpyglassToolsActivity, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Both events share one down time and the same point, and the up comes 50 ms later, so the
        // preview sees a tap at (x, y) in its own coordinates.
        activity.previewView!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.previewView!!.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Which drawable resource the focus indicator was last set from, read through Robolectric's
     * drawable shadow; this is how success is told from failure.
     */
    private fun shownFocusRes(activity: SpyglassToolsActivity) =
        shadowOf(activity.focusView!!.drawable).createdFromResId

    @Test
    fun spyglassBindsAnalysesFocusesZoomsAndCloses() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA, storage)
        val intent = openFromToolsTab("望远镜")
        assertEquals(SpyglassToolsActivity::class.java.name, intent.component!!.className)
        val activity = start(SpyglassToolsActivity::class.java, intent)

        assertTrue(activity.cameraPermissionGranted)
        assertNotNull(activity.cameraControl)
        assertEquals("1.0x", activity.findViewById<TextView>(R.id.tv_camera_state)!!.text.toString())

        // Frames reach the analyzer, which converts the first into a buffer of the frame's size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // The buffer takes the first frame's 320 by 240 size; after that frame the screen also
        // holds a rotation of 90.
        assertEquals(320, activity.bitmapBuffer!!.width)
        assertEquals(240, activity.bitmapBuffer!!.height)
        assertEquals(90, activity.rotation)

        tap(activity, 40f, 60f)
        assertEquals(View.VISIBLE, activity.focusView!!.visibility)
        // The indicator is centred on the tap horizontally: for an 80-pixel-wide view, a tap at x
        // = 40 gives translationX 40 - 40 = 0.
        assertEquals(40f - activity.focusView!!.width / 2f, activity.focusView!!.translationX)
        assertEquals(R.drawable.focus_success, shownFocusRes(activity))

        // A point outside the picture cannot be focused.
        tap(activity, activity.previewView!!.width + 50f, 60f)
        assertEquals(R.drawable.focus_failed, shownFocusRes(activity))

        // The action button zooms; once the main looper has run, the label reads 2.8x instead of
        // 1.0x.
        activity.findViewById<View>(R.id.tv_camera_action)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2.8x", activity.findViewById<TextView>(R.id.tv_camera_state)!!.text.toString())

        activity.findViewById<View>(R.id.tv_camera_close)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun magnifierBindsThroughItsOwnRunnable() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA, storage)
        val intent = openFromToolsTab("放大镜")
        assertEquals(NewCameraMagnifygActivity::class.java.name, intent.component!!.className)
        val activity = start(NewCameraMagnifygActivity::class.java, intent)
        assertEquals("放大镜", activity.findViewById<TextView>(R.id.tv_camera_title)!!.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(320, activity.bitmapBuffer!!.width)
        tap(activity, 40f, 60f)
        assertEquals(R.drawable.focus_success, shownFocusRes(activity))
    }

    /** A frame that comes while the screen is not analysing is closed, so the camera goes on sending frames. */
    @Test
    fun framesOutsideAnalysisAreClosed() {
        // The activities are only constructed, never set up, so neither screen has started
        // analysing when its analyzer gets a frame.
        for (analyzer in listOf(SpyglassFrameAnalyzer(Robolectric.buildActivity(SpyglassToolsActivity::class.java).get()),
                CameraFrameAnalyzer(Robolectric.buildActivity(NewCameraMagnifygActivity::class.java).get()))) {
            var closed = false
            // The fake frame fails the test if its image or image info is read; only its close is
            // recorded.
            analyzer.analyze(object : ImageProxy {
                override fun getImageInfo() = throw AssertionError("read")
                override fun getWidth() = 320
                override fun getHeight() = 240
                override fun getImage() = throw AssertionError("read")
                override fun close() { closed = true }
            })
            assertTrue(closed)
        }
    }

    private fun denyAll(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission
        // Answers every requested permission with DENIED, in the order requested, through the
        // screen's own result callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(activity).nextStartedActivity // the system's permission request
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deniedPermissionsToastAndClose() {
        // Denied while the system would still ask again: the toast, then the screen closes.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        for (permission in listOf(Manifest.permission.CAMERA, storage)) {
            // Makes shouldShowRequestPermissionRationale return true for both permissions, the
            // case the first half checks.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        }
        var activity = start(SpyglassToolsActivity::class.java, Intent(app, SpyglassToolsActivity::class.java))
        denyAll(activity)
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.permissionDenied)
        assertTrue(activity.isFinishing)
        // Nothing else is started after the request, and the camera is never bound, so no control
        // exists.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(activity.cameraControl)

        // Denied for good: the app's settings page opens before the screen closes.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(storage, false)
        // Only storage loses the rationale flag now while CAMERA keeps it; that is enough for the
        // screen to show the permanent-denial toast and open settings.
        activity = start(SpyglassToolsActivity::class.java, Intent(app, SpyglassToolsActivity::class.java))
        denyAll(activity)
        assertEquals("被永久拒绝授权，请手动授予存储权限！", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}
