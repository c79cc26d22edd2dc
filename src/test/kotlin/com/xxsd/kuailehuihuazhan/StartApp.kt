/*
 * Renders MainActivity at 360 by 640 dp and xhdpi with native graphics, then saves the drawn
 * window as a PNG. It checks nothing; it only writes the screenshot.
 */
package com.xxsd.kuailehuihuazhan

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The README's start command: opens MainActivity under Robolectric and writes a PNG of its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val view = activity.window.decorView
        // At xhdpi's 2x density the configured screen is 720 by 1280 pixels; the bitmap takes the
        // decor view's laid-out size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File("target/screenshots/main_activity.png")
        out.parentFile!!.mkdirs()
        // PNG is lossless, so Android ignores the quality of 100.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
