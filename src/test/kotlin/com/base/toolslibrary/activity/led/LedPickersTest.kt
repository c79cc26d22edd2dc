package com.base.toolslibrary.activity.led

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.led.screen.ImagePermissionCallback
import app.led.screen.ImagePickClickListener
import com.base.toolslibrary.activity.led.utils.BackgroundImageUtil
import com.base.toolslibrary.activity.led.utils.LedPrefs
import com.xxsd.kuailehuihuazhan.R
import dialog.DeleteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LedPickersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun list(activity: Activity): RecyclerView = activity.findViewById<RecyclerView>(R.id.select_list)!!

    private fun row(activity: Activity, position: Int): View = list(activity).findViewHolderForAdapterPosition(position)!!.itemView

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun hasText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) || (view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) })

    /** J14: the text picker stores a pick and returns RESULT_OK; back returns nothing. */
    @Test
    fun textPickerPicksOrGoesBack() {
        val activity = Robolectric.buildActivity(TextSelectActivity::class.java).setup().get()
        assertEquals(4, list(activity).adapter!!.itemCount)
        row(activity, 1).findViewById<View>(R.id.item_text)!!.performClick()
        assertEquals("生日快乐", LedPrefs.getText(context))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        val back = Robolectric.buildActivity(TextSelectActivity::class.java).setup().get()
        back.findViewById<View>(R.id.select_back)!!.performClick()
        assertTrue(back.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
    }

    /** J14: fonts list the built-in ones first, then a header and the user's files; deleting asks, then removes file and row. */
    @Test
    fun fontPickerDeletesAUserFontAndPicks() {
        val dir = File(context.filesDir, "fonts").apply { mkdirs() }
        val a = File(dir, "a.ttf").apply { writeText("a") }
        val b = File(dir, "b.ttf").apply { writeText("b") }
        val activity = Robolectric.buildActivity(FontSelectActivity::class.java).setup().get()
        val adapter = activity.adapter
        assertEquals(6, adapter.itemCount)
        assertTrue(adapter.isHeader(3))

        // built-in fonts cannot be deleted
        row(activity, 1).findViewById<View>(R.id.item_text)!!.performLongClick()
        assertEquals(null, activity.deleteDialog)

        row(activity, 5).findViewById<View>(R.id.item_text)!!.performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as DeleteDialog
        assertTrue(dialog.isShowing)
        dialog.cancelButton.performClick()
        assertTrue(b.exists())
        row(activity, 5).findViewById<View>(R.id.item_text)!!.performLongClick()
        activity.deleteDialog.confirmButton.performClick()
        idle()
        assertFalse(b.exists())
        assertTrue(a.exists())
        assertEquals(listOf("默认字体", "衬线字体", "等宽字体", "a.ttf"), activity.fontList.map { it.name })
        assertEquals(5, adapter.itemCount)

        row(activity, 4).findViewById<View>(R.id.item_text)!!.performClick()
        assertEquals(3, LedPrefs.getFontId(context))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /** J14: backgrounds in a grid whose headers span the row; a picture pick is stored and returned. */
    @Test
    fun imagePickerGridAndPicturePick() {
        val activity = Robolectric.buildActivity(ImgSelectActivity::class.java).setup().get()
        val layout = list(activity).layoutManager as GridLayoutManager
        assertEquals(3, layout.spanSizeLookup.getSpanSize(0))
        assertEquals(1, layout.spanSizeLookup.getSpanSize(1))
        assertEquals(3, layout.spanSizeLookup.getSpanSize(2))

        row(activity, 4).performClick()
        assertEquals(2, LedPrefs.getBgType(context))
        assertEquals(1, LedPrefs.getBgId(context))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNotNull(shadowOf(activity).resultIntent)
        assertTrue(activity.isFinishing)

        val back = Robolectric.buildActivity(ImgSelectActivity::class.java).setup().get()
        back.findViewById<View>(R.id.select_back)!!.performClick()
        assertTrue(back.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
    }

    /** J14: the gallery tile asks for the storage permission first; granted, it opens the gallery and keeps the picture. */
    @Test
    fun galleryPickAsksForStoragePermission() {
        val activity = Robolectric.buildActivity(ImgSelectActivity::class.java).setup().get()
        row(activity, 1).performClick()
        idle()
        val reason = ShadowDialog.getLatestDialog()
        assertTrue(reason.isShowing)
        assertTrue(hasText(reason.window!!.decorView, "需要您同意以下权限才能正常使用"))
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val granted = Robolectric.buildActivity(ImgSelectActivity::class.java).setup().get()
        row(granted, 1).performClick()
        idle()
        val pick = shadowOf(granted).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        assertEquals(2, pick.requestCode)

        val uri = Uri.parse("content://media/external/images/media/7")
        shadowOf(granted.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(granted).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(3, File(granted.filesDir, BackgroundImageUtil.CUSTOM_BG_FILE).length())
        assertEquals(3, LedPrefs.getBgType(context))
        assertEquals(Activity.RESULT_OK, shadowOf(granted).resultCode)
        assertTrue(granted.isFinishing)
    }

    /** Denied storage permission opens the app's settings page (code 1234) and toasts the denied list. */
    @Test
    fun deniedStoragePermissionOpensSettingsAndToasts() {
        val activity = Robolectric.buildActivity(ImgSelectActivity::class.java).setup().get()
        ImagePermissionCallback(ImagePickClickListener(activity)).onPermissionResult(false, emptyList<String>(), listOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.action)
        assertEquals("package:" + activity.packageName, started.intent.dataString)
        assertEquals(1234, started.requestCode)
        assertEquals("这些权限被拒绝: [android.permission.READ_EXTERNAL_STORAGE]", ShadowToast.getTextOfLatestToast())
    }
}
