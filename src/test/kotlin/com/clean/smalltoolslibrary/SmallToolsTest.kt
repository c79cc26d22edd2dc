/*
 * Robolectric tests for five tools opened from MainActivity's tools tab: Morse code, clock, LED
 * colours, QR code maker and avatar maker. open taps the tab and the row, checks the class the
 * click started and builds that screen. Saved images are followed through scanned, which waits for
 * the saver's path among Robolectric's recorded scan paths and calls the screen's scan listener
 * itself; banner then looks for the alert banner. decoded reads the shown QR bitmap back with
 * ZXing, so content checks go through the picture, not the input.
 */
package com.clean.smalltoolslibrary

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.clean.smalltoolslibrary.ewm.base.QrCodeSaveEndActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType.CHARACTER_SET
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.xxsd.kuailehuihuazhan.MainActivity
import com.xxsd.kuailehuihuazhan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmallToolsTest {
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        // Depth-first in child order, root before children; the first match ends the search.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun tap(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text }!!.performClick()

    /** Taps the tools tab of MainActivity, then the row [title], and starts what that row started. */
    private fun <T : android.app.Activity> open(title: String, type: Class<T>): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.window.decorView, main.getString(R.string.tab_tools))
        tap(main.window.decorView, title)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    private fun waitFor(done: () -> Boolean) {
        // Up to 100 checks 50 ms apart, about five seconds in all; the real sleep lets background
        // work go on, and idling runs main-thread tasks in between.
        for (i in 0 until 100) if (done()) return else Thread.sleep(50).also { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(done())
    }

    /** Robolectric's media scanner calls back no one: call the saver's scan listener with the path it scanned. */
    private fun scanned(dir: String, listener: (String) -> Unit) {
        // Only paths under the tool's own folder count, so saves from other tools do not match.
        val paths = { org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().filter { it.startsWith(storage.FileHelper.rootPath() + dir) } }
        waitFor { paths().isNotEmpty() }
        // Exactly one save is expected; single throws on none or on several.
        val path = paths().single()
        // The file must exist and be named Image-, then 23 digits or hyphens, then .png.
        assertTrue(File(path).isFile && path.matches(Regex(".*/Image-[-\\d]{23}\\.png")))
        listener(path)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun banner(activity: android.app.Activity) = activity.window.decorView.findViewWithTag<View>(alert.AlertBanner.TAG) != null

    private fun pickColour(swatch: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Swatches are found by their content description, which holds the colour's hex text.
        find(dialog.window!!.decorView) { it.contentDescription?.toString() == swatch }!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun decoded(activity: QRCodeActivity): String {
        val bitmap = (activity.qrImage.drawable as BitmapDrawable).bitmap
        val (w, h) = bitmap.width to bitmap.height
        // Copies every pixel as packed ARGB ints, row by row, the form RGBLuminanceSource reads.
        val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
        // The UTF-8 hint lets the Chinese text decode; ZXing throws if no code is found, which
        // fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, h, pixels))), mapOf(CHARACTER_SET to "UTF-8")).text
    }

    @Test
    fun morseEncodesAndDecodesSosAndRefusesEmptyInput() {
        val activity = open("摩斯密码", MorseCodeActivity::class.java)
        tap(activity.window.decorView, "编码")
        // Encoding empty input shows an error and leaves the result card hidden.
        assertEquals("请输入文本内容", activity.binding.inputLayout.error.toString())
        assertEquals(View.GONE, activity.binding.resultCard.visibility)
        activity.binding.inputText.setText("SOS")
        tap(activity.window.decorView, "编码")
        assertEquals("... --- ...", activity.binding.resultText.text.toString())
        assertNull(activity.binding.inputLayout.error)
        activity.binding.inputText.setText(activity.binding.resultText.text)
        tap(activity.window.decorView, "解码")
        assertEquals("SOS", activity.binding.resultText.text.toString())
        tap(activity.window.decorView, "返回")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun morseWordsRoundTripAndUnknownCharactersPassThrough() {
        val morse = MorseCodeActivity.MorseConverter()
        // Letters are split by one space and words by a slash with a space on each side, so "Hi, 2
        // you" gives three groups; decoding restores them in upper case.
        assertEquals(".... .. --..-- / ..--- / -.-- --- ..-", morse.encode("Hi, 2 you"))
        assertEquals("HI, 2 YOU", morse.decode(".... .. --..-- / ..--- / -.-- --- ..-"))
        // Characters without a code pass through: A becomes .- and 中 stays as it is.
        assertEquals(".- 中", morse.encode("A中"))
        // Decoding keeps unknown groups too, here 中 and the eight-dot group, and the double space
        // between them gives no space in the result.
        assertEquals("A中........", morse.decode(".- 中  ........"))
    }

    @Test
    fun clockShowsTheTimeAndSwapsLightAndDark() {
        val activity = open("时钟", ClockActivity::class.java)
        assertTrue(activity.timeText.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        for (light in listOf(false, true)) {
            // Each click on the root swaps the mode; the first click gives dark, with a black
            // background and white date text.
            activity.rootView.performClick()
            // Advancing the clock one second runs any delayed main-looper work before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(light, activity.lightMode)
            assertEquals(if (light) Color.WHITE else Color.BLACK, (activity.rootView.background as ColorDrawable).color)
            assertEquals(if (light) Color.BLACK else Color.WHITE, activity.dateText.currentTextColor)
        }
    }

    @Test
    fun ledPickersSetTheCardsAndHexStrings() {
        val activity = open("LED颜色", LedActivity::class.java)
        assertEquals(listOf("背景颜色", "文字颜色"), listOf(activity.binding.backgroundCard, activity.binding.textCard).map { (it.getChildAt(0) as TextView).text })
        activity.binding.backgroundCard.performClick()
        pickColour("#FF0000")
        activity.binding.textCard.performClick()
        pickColour("#00FFFF")
        // Chosen colours are stored as lower-case ARGB hex, so #FF0000 becomes #ffff0000.
        assertEquals("#ffff0000 #ff00ffff", activity.backgroundColorHex + " " + activity.textColorHex)
        assertEquals(Color.RED, activity.binding.backgroundCard.cardBackgroundColor.defaultColor)
        assertEquals(Color.CYAN, activity.binding.textCard.cardBackgroundColor.defaultColor)
    }

    @Test
    fun qrCodeIsMadeColouredWithOrWithoutLogoAndSaved() {
        val activity = open("二维码生成", QRCodeActivity::class.java)
        activity.inputText.setText("快乐绘画站 https://example.com")
        tap(activity.window.decorView, "生成二维码")
        assertEquals("快乐绘画站 https://example.com", decoded(activity))
        tap(activity.window.decorView, "背景颜色")
        pickColour("#FFFF99")
        // Here the swatch's hex text is kept as given, unlike the LED screen's ARGB form.
        assertEquals("#FFFF99", activity.backgroundColor)
        // b2 shows the logo options and picks the default logo; the code must still decode with
        // the logo drawn in.
        activity.findViewById<View>(R.id.b2)!!.performClick()
        assertEquals(View.VISIBLE, activity.binding.logoOptions.visibility)
        assertEquals(activity.defaultLogo, activity.currentLogo)
        assertEquals("快乐绘画站 https://example.com", decoded(activity))
        activity.findViewById<View>(R.id.b1)!!.performClick()
        assertEquals(View.GONE, activity.binding.logoOptions.visibility)
        assertNull(activity.currentLogo)
        tap(activity.window.decorView, "保存")
        // The first save choice writes into the tools folder and, after the scan, shows the
        // banner.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "保存到工具箱文件夹")
        scanned("tools/工具箱/二维码生成/") { app.tools.listener.QrSaveScanListener(activity).onScanCompleted(it, null) }
        assertTrue(banner(activity))
        tap(activity.window.decorView, "保存")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "保存到相册并查看")
        // The second choice starts QrCodeSaveEndActivity with the file name and save path as
        // extras.
        val started = shadowOf(activity).nextStartedActivity
        val end = Robolectric.buildActivity(QrCodeSaveEndActivity::class.java, started).setup().get()
        tap(end.window.decorView, started.getStringExtra("fileNameTemp")!!)
        assertTrue(File(started.getStringExtra("savePath")!!).isFile)
        activity.inputText.setText("")
        tap(activity.window.decorView, "生成二维码")
        assertNull(activity.qrImage.drawable)
        assertEquals("请输入文本内容", activity.inputText.error)
        activity.inputText.setText("快乐绘画站")
        tap(activity.window.decorView, "生成二维码")
        assertNull(activity.inputText.error)
    }

    @Test
    fun avatarIsPickedSavedAndSavedAsANamedFile() {
        val activity = open("头像制作", AvatarMakeActivity::class.java)
        activity.findViewById<RecyclerView>(R.id.avatar_list)!!.getChildAt(2).performClick()
        assertEquals(View.VISIBLE, activity.editPanel.visibility)
        tap(activity.window.decorView, "保存")
        scanned("tools/工具箱/头像制作/") { app.tools.listener.AvatarSaveScanListener(activity, it).onScanCompleted(it, null) }
        assertTrue(banner(activity))
        tap(activity.window.decorView, "另存为")
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.window!!.decorView, "确定")
        assertEquals("请输入文件名称", dialog.findViewById<TextInputLayout>(R.id.avatar_name_layout)!!.error)
        dialog.findViewById<EditText>(R.id.avatar_name_input)!!.setText("我的头像.png")
        tap(dialog.window!!.decorView, "确定")
        // Waits, up to five seconds, for the dialog to close before the file is checked.
        waitFor { !dialog.isShowing }
        // The named copy lands under the root's avatar folder, without the tools/ part the scanned
        // save used.
        assertTrue(File(storage.FileHelper.rootPath() + "工具箱/头像制作/我的头像.png").length() > 0)
    }
}
