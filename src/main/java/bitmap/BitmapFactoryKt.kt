package bitmap

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toAndroidColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/**
 * Defaults are config 0, hasAlpha true and colorSpace ColorSpaces.Srgb; the result is wrapped with asImageBitmap.
 */
fun createBitmap(
    width: Int,
    height: Int,
    config: Int = 0,
    hasAlpha: Boolean = true,
    colorSpace: ColorSpace = ColorSpaces.Srgb
): ImageBitmap {
    val bitmapConfig = toBitmapConfig(config)
    val bitmap = Bitmap.createBitmap(null, width, height, bitmapConfig, hasAlpha, colorSpace.toAndroidColorSpace())
    return bitmap.asImageBitmap()
}

/** ImageBitmapConfig values: 0 Argb8888, 1 Alpha8, 2 Rgb565, 3 F16, 4 Gpu. */
private fun toBitmapConfig(config: Int): Bitmap.Config = when (config) {
    1 -> Bitmap.Config.ALPHA_8
    2 -> Bitmap.Config.RGB_565
    3 -> Bitmap.Config.RGBA_F16
    4 -> Bitmap.Config.HARDWARE
    else -> Bitmap.Config.ARGB_8888
}
