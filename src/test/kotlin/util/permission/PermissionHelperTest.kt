package util.permission

import android.Manifest
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.draw.DrawTestKit
import com.base.toolslibrary.activity.draw.DrawActivity
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    private val results = mutableListOf<String>()
    private val activity by lazy { Robolectric.buildActivity(DrawActivity::class.java).setup().get() }

    /** Asks for storage; returns the explanation dialog if this call opened one. */
    private fun request(): PermissionDialog? {
        val before = DrawTestKit.latestDialog()
        PermissionHelper.PermissionRequester.requestStoragePermission(activity, object : PermissionHelper.PermissionRequester.PermissionResultListener {
            override fun onGranted() { results += "granted" }
            override fun onDenied() { results += "denied" }
        })
        return (DrawTestKit.latestDialog() as? PermissionDialog)?.takeIf { it !== before }
    }

    /** The explanation dialog comes first and agreeing asks for the grant; later calls only check it. */
    @Test
    fun explanationOnceThenTheGrant() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dialog = request()!!
        assertEquals(activity.getString(R.string.premiss_tips), dialog.findViewById<TextView>(R.id.protocol_content)!!.text.toString())
        dialog.findViewById<TextView>(R.id.protocol_agree)!!.performClick()
        DrawTestKit.idle()
        assertEquals(null, request())
        assertEquals(listOf("granted", "granted"), results)
    }

    /** Cancelling counts as answered too: denied now, and denied without a dialog the next time. */
    @Test
    fun cancelDeniesAndIsNotAskedAgain() {
        request()!!.findViewById<TextView>(R.id.protocol_cancel)!!.performClick()
        assertEquals(null, request())
        assertEquals(listOf("denied", "denied"), results)
    }

    /** Closing the explanation with the back key declines it as the cancel button does. */
    @Test
    fun backKeyDeniesAndIsNotAskedAgain() {
        request()!!.onBackPressed()
        DrawTestKit.idle()
        assertEquals(null, request())
        assertEquals(listOf("denied", "denied"), results)
    }
}
