/*
 * Tests the picture-hiding screen and two smaller screens reached from the tools tab. With storage
 * permissions granted, the hide flow starts a pick and gets back a file uri as the result, then
 * asks the screen for its hidden pictures. It expects a count of one and a .nomedia file in the
 * hidden directory. A denial callback replaces the status text, and the back buttons and the
 * settings About entry are checked last.
 */
package com.clean.pic_toolslibrary

import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.xxsd.kuailehuihuazhan.R
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PictureHideTest {
    @Test
    fun hidesThePickedPictureListsItAndGoesBack() {
        // Permissions are granted before the activity exists, so the hide button's click leads
        // straight to a started pick.
        shadowOf(getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val activity = buildActivity(PictureHideActivity::class.java, openFromToolsTab("图片隐藏")).setup().get()
        activity.findViewById<View>(R.id.pictureHideButton)!!.performClick()
        // The pick is started through main-looper work, so the looper is drained before it is
        // read.
        shadowOf(activity.mainLooper).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // A three-byte file in cacheDir is returned as the picked picture through a file uri.
        val picture = File(activity.cacheDir, "cat.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        activity.findViewById<View>(R.id.pictureHiddenButton)!!.performClick()
        shadowOf(activity.mainLooper).idle()
        // The status must begin with the count line for one hidden picture followed by a newline.
        assertTrue("${activity.statusText.text}".startsWith("已隐藏 1 张图片\n"))
        assertTrue(File(activity.hiddenDir(), ".nomedia").exists())
        // Calling the callback directly with a denied list writes pic_permission_denied to the
        // status.
        PictureHideActivity.PermissionCallback(activity).onResult(false, listOf(), listOf(READ_EXTERNAL_STORAGE))
        assertEquals(activity.getString(R.string.pic_permission_denied), "${activity.statusText.text}")
        activity.findViewById<View>(R.id.pictureHideBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun colourPictureBackClosesAndSettingsOpenAbout() {
        val colourActivity = buildActivity(ColorPictureActivity::class.java, openFromToolsTab("图片取色")).setup().get()
        colourActivity.findViewById<View>(R.id.colorBack)!!.performClick()
        assertTrue(colourActivity.isFinishing)
        val settingsActivity = buildActivity(PicToolsSettingActivity::class.java, openFromToolsTab("图片工具设置")).setup().get()
        settingsActivity.findViewById<View>(R.id.picSettingAbout)!!.performClick()
        assertEquals(AboutToolActivity::class.java.name, shadowOf(settingsActivity).nextStartedActivity.component!!.className)
    }
}
