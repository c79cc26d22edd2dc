/*
 * Covers the LED screen's text, font and background pickers, each a RecyclerView with id
 * select_list whose rows are reached through their view holders. A pick writes to LedPrefs, sets
 * RESULT_OK and finishes. The font picker also deletes user font files after a DeleteDialog
 * confirmation. The image picker's gallery tile asks for storage permission and opens the settings
 * page on denial. Once permission is granted it starts a GET_CONTENT pick whose stream is copied
 * into the app's files. Helpers open activities, fetch rows and drain the main looper, where the
 * pickers post work.
 */
package com.base.toolslibrary.activity.led

import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import android.content.pm.PermissionGroupInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import app.led.screen.ImagePermissionCallback
import app.led.screen.ImagePickClickListener
import com.base.toolslibrary.activity.led.utils.BackgroundImageUtil
import com.base.toolslibrary.activity.led.utils.LedPrefs
import com.xxsd.kuailehuihuazhan.R
import dialog.DeleteDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LedPickersTest {
    private val ctx = getApplicationContext<android.content.Context>()

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /**
     * findViewHolderForAdapterPosition returns only bound, laid-out rows; setup() has laid the
     * list out, and a row that is absent fails through !!.
     */
    private fun row(activity: Activity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.select_list)!!.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(activity: Activity, position: Int) = row(activity, position).findViewById<View>(R.id.item_text)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Recursive: true when the view or any descendant is a TextView showing exactly text.
     */
    private fun shows(view: View, text: String): Boolean = (view is TextView && view.text.toString() == text) ||
        (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    /**
     * A pick counts only when the result is RESULT_OK and the activity is finishing.
     */
    private fun assertPicked(activity: Activity) = assertTrue(shadowOf(activity).resultCode == Activity.RESULT_OK && activity.isFinishing)

    /** The text picker stores a pick and returns RESULT_OK; back returns nothing. */
    @Test
    fun textPickerPicksOrGoesBack() {
        val activity = open(TextSelectActivity::class.java)
        // Row 1 stores 生日快乐 as the LED text.
        text(activity, 1).performClick()
        assertEquals("生日快乐", LedPrefs.getText(ctx))
        assertPicked(activity)
        val back = open(TextSelectActivity::class.java)
        back.findViewById<View>(R.id.select_back)!!.performClick()
        // Leaving through back without a pick keeps the result at RESULT_CANCELED.
        assertTrue(back.isFinishing && shadowOf(back).resultCode == Activity.RESULT_CANCELED)
    }

    /** Built-in fonts first, a header, the user's files; deleting asks, then removes file and row. */
    @Test
    fun fontPickerDeletesAUserFontAndPicks() {
        // Two user fonts are written to filesDir/fonts before the picker opens so its list
        // includes them; each file's content is its own name.
        val dir = File(ctx.filesDir, "fonts").apply { mkdirs() }
        val (fontA, fontB) = listOf("a.ttf", "b.ttf").map { File(dir, it).apply { writeText(it) } }
        val activity = open(FontSelectActivity::class.java)
        // Six items: the three built-in fonts in rows 0–2, the header in row 3, then a.ttf in row
        // 4 and b.ttf in row 5.
        assertEquals(6, activity.adapter.itemCount)
        assertTrue(activity.adapter.isHeader(3))
        text(activity, 1).performLongClick()
        assertNull(activity.deleteDialog) // built-in fonts are not deleted
        text(activity, 5).performLongClick()
        // The latest shown dialog is the delete prompt for b.ttf, and cancelling it leaves the
        // file in place.
        val dialog = ShadowDialog.getLatestDialog() as DeleteDialog
        dialog.cancelButton.performClick()
        assertTrue(fontB.exists())
        text(activity, 5).performLongClick()
        dialog.confirmButton.performClick()
        // Deletion completes through main-looper work, so the looper is drained before the files
        // are checked.
        idle()
        // b.ttf must be gone while a.ttf remains.
        assertFalse(fontB.exists() || !fontA.exists())
        assertEquals(listOf("默认字体", "衬线字体", "等宽字体", "a.ttf"), activity.fontList.map { it.name })
        // The deleted entry leaves both fontList and the adapter, so the count falls from 6 to 5.
        assertEquals(5, activity.adapter.itemCount)
        // Row 4 is now a.ttf, and picking it stores font id 3.
        text(activity, 4).performClick()
        assertEquals(3, LedPrefs.getFontId(ctx))
        assertPicked(activity)
    }

    /** Backgrounds in a grid whose headers span the row; a picture pick is stored and returned. */
    @Test
    fun imagePickerGridAndPicturePick() {
        val activity = open(ImgSelectActivity::class.java)
        val spans = (activity.findViewById<RecyclerView>(R.id.select_list)!!.layoutManager as GridLayoutManager).spanSizeLookup
        // Positions 0 and 2 are headers taking 3 spans each, and the tiles at 1 and 3 take one
        // span each.
        assertEquals(listOf(3, 1, 3, 1), (0..3).map { spans.getSpanSize(it) })
        // The tile at position 4 stores background type 2 with id 1.
        row(activity, 4).performClick()
        assertEquals(2 to 1, LedPrefs.getBgType(ctx) to LedPrefs.getBgId(ctx))
        assertPicked(activity)
    }

    /** The gallery tile asks for storage permission first (denied: settings and a toast); granted, it opens the gallery, keeps the picture. */
    @Test
    fun galleryPickAsksForStoragePermission() {
        // the platform's storage permission group, which the reason dialog lists
        shadowOf(ctx.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.STORAGE"; labelRes = android.R.string.ok; icon = android.R.drawable.ic_dialog_info
        })
        val activity = open(ImgSelectActivity::class.java)
        // Row 1 is the gallery tile; without permissions it shows the reason dialog and starts
        // nothing yet.
        row(activity, 1).performClick()
        idle()
        assertTrue(shows(ShadowDialog.getLatestDialog().window!!.decorView, "需要您同意以下权限才能正常使用"))
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // denied: the app's settings page (code 1234) and a toast of the denied list
        ImagePermissionCallback(ImagePickClickListener(activity)).onResult(false, emptyList<String>(), listOf(READ_EXTERNAL_STORAGE))
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:" + activity.packageName, "1234"),
            listOf(settings.intent.action, settings.intent.dataString, "${settings.requestCode}"))
        assertEquals("这些权限被拒绝: [$READ_EXTERNAL_STORAGE]", ShadowToast.getTextOfLatestToast())

        // Grants apply to activities opened afterwards, so the granted case uses a fresh activity.
        shadowOf(activity.application).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_MEDIA_IMAGES)
        val grantedActivity = open(ImgSelectActivity::class.java)
        row(grantedActivity, 1).performClick()
        idle()
        val pick = shadowOf(grantedActivity).nextStartedActivityForResult
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/*", "2"), listOf(pick.intent.action, pick.intent.type, "${pick.requestCode}"))
        val uri = Uri.parse("content://media/external/images/media/7")
        // The resolver shadow serves three bytes for the uri, so the size of the copy can be
        // checked.
        shadowOf(grantedActivity.contentResolver).registerInputStream(uri, byteArrayOf(1, 2, 3).inputStream())
        shadowOf(grantedActivity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The picked stream is copied to CUSTOM_BG_FILE in filesDir: three bytes in, three bytes
        // stored, and the background type becomes 3.
        assertEquals(3, File(grantedActivity.filesDir, BackgroundImageUtil.CUSTOM_BG_FILE).length())
        assertEquals(3, LedPrefs.getBgType(ctx))
        assertPicked(grantedActivity)
    }
}
