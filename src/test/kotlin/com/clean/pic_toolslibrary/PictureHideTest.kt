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
        shadowOf(getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val a = buildActivity(PictureHideActivity::class.java, openFromToolsTab("图片隐藏")).setup().get()
        a.findViewById<View>(R.id.pictureHideButton)!!.performClick()
        shadowOf(a.mainLooper).idle()
        val pick = shadowOf(a).nextStartedActivityForResult.intent
        val picture = File(a.cacheDir, "cat.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        a.findViewById<View>(R.id.pictureHiddenButton)!!.performClick()
        shadowOf(a.mainLooper).idle()
        assertTrue("${a.statusText.text}".startsWith("已隐藏 1 张图片\n"))
        assertTrue(File(a.hiddenDir(), ".nomedia").exists())
        PictureHideActivity.PermissionCallback(a).onPermissionResult(false, listOf(), listOf(READ_EXTERNAL_STORAGE))
        assertEquals(a.getString(R.string.pic_permission_denied), "${a.statusText.text}")
        a.findViewById<View>(R.id.pictureHideBack)!!.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun colourPictureBackClosesAndSettingsOpenAbout() {
        val c = buildActivity(ColorPictureActivity::class.java, openFromToolsTab("图片取色")).setup().get()
        c.findViewById<View>(R.id.colorBack)!!.performClick()
        assertTrue(c.isFinishing)
        val s = buildActivity(PicToolsSettingActivity::class.java, openFromToolsTab("图片工具设置")).setup().get()
        s.findViewById<View>(R.id.picSettingAbout)!!.performClick()
        assertEquals(AboutToolActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }
}
