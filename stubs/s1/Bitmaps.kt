// Stands in for Compose ui-graphics internals (shrunk s1.e_2 toBitmapConfig, s1.m_2 Api26Bitmap, s1.d_2 AndroidImageBitmap).
package s1

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toAndroidColorSpace

object e_2 {
    /** ImageBitmapConfig values: 0 Argb8888, 1 Alpha8, 2 Rgb565, 3 F16, 4 Gpu. */
    fun b(config: Int): Bitmap.Config = when (config) {
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}

object m_2 {
    fun b(width: Int, height: Int, config: Int, hasAlpha: Boolean, colorSpace: ColorSpace): Bitmap =
        Bitmap.createBitmap(null, width, height, e_2.b(config), hasAlpha, colorSpace.toAndroidColorSpace())
}

fun d_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
