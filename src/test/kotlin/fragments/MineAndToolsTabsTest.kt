/*
 * Robolectric tests that rows on the tools and mine tabs start the right screens with the right
 * content, that the feedback contact is copied to the clipboard, and that clearing the cache waits
 * for confirmation. tabEntry builds a fresh MainActivity on each call, taps the tab by its string
 * resource and the row by its text, and returns the intent that click started.
 */
package fragments

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cln.setting.FeedBackSettingActivity
import com.cln.setting.PolicyToolsSetActivity
import com.cln.setting.SettSet2Activity
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import dialog.ActionDialog
import dialog.CopyDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import policy.PolicyText

/** Settings, mine and tools tabs and their dialogs. */
@RunWith(RobolectricTestRunner::class)
class MineAndToolsTabsTest {
    /**
     * A TextView with the exact text, or else the first match among a ViewGroup's children in
     * order; other views have no children to search.
     */
    private fun find(root: View, text: String): View? = if (root is TextView && root.text.toString() == text) root
        else (0 until ((root as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find((root as ViewGroup).getChildAt(it), text) }

    private fun tap(activity: Activity, text: String) = find(activity.window.decorView, text)!!.performClick()

    private fun tabEntry(tab: Int, entry: String): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main, main.getString(tab))
        tap(main, entry)
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun tabEntriesOpenTheirScreens() {
        val agreement = tabEntry(R.string.tab_tools, "用户协议")
        val screen = Robolectric.buildActivity(PolicyToolsSetActivity::class.java, agreement).setup().get()
        // The screen must show both its title and the whole agreement text.
        assertTrue(find(screen.window.decorView, "用户协议") != null && find(screen.window.decorView, PolicyText.userAgreement) != null)
        assertEquals(PolicyText.privacyPolicy, tabEntry(R.string.tab_tools, "隐私政策").getStringExtra("CONTENT"))
        // The privacy row of either tab passes the same text as the CONTENT extra.
        assertEquals(PolicyText.privacyPolicy, tabEntry(R.string.tab_mine, "隐私政策").getStringExtra("CONTENT"))
        assertEquals(FeedBackSettingActivity::class.java.name, tabEntry(R.string.tab_mine, "意见反馈").component!!.className)
        val about = tabEntry(R.string.tab_mine, "关于我们")
        assertEquals("com.cln.setting.AboutToolSetActivity", about.component!!.className)
        // The about screen must show the version line.
        assertTrue(find(Robolectric.buildActivity(com.cln.setting.AboutToolSetActivity::class.java, about).setup().get().window.decorView, "版本 1.0") != null)
    }

    @Test
    fun feedbackContactIsCopied() {
        val screen = Robolectric.buildActivity(FeedBackSettingActivity::class.java).setup().get()
        // Tapping the contact text opens a CopyDialog, whose button puts the contact on the
        // clipboard as the first item.
        tap(screen, FeedBackSettingActivity.CONTACT)
        (ShadowDialog.getLatestDialog() as CopyDialog).copyButton.performClick()
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        assertEquals(FeedBackSettingActivity.CONTACT, clipboard!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun settingsClearCacheOnlyAfterConfirm() {
        val screen = Robolectric.buildActivity(SettSet2Activity::class.java).setup().get()
        // A file in the cache directory shows whether clearing ran: it survives cancel and is gone
        // after confirm.
        val cached = File(screen.cacheDir, "old.tmp").apply { writeText("x") }
        tap(screen, "清除缓存")
        (ShadowDialog.getLatestDialog() as ActionDialog).cancelButton.performClick()
        assertTrue(cached.exists())
        tap(screen, "清除缓存")
        (ShadowDialog.getLatestDialog() as ActionDialog).confirmButton.performClick()
        assertFalse(cached.exists())
    }
}
