package bitmap

import s1.d_2
import s1.e_2
import androidx.compose.ui.graphics.ImageBitmap
import s1.m_2
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/**
 * Defaults are config 0, hasAlpha true and colorSpace g_2.d; the result is wrapped in d_2.
 */
fun createBitmap(
    width: Int,
    height: Int,
    config: Int = 0,
    hasAlpha: Boolean = true,
    colorSpace: ColorSpace = ColorSpaces.Srgb
): ImageBitmap {
    e_2.b(config)
    val bitmap = m_2.b(width, height, config, hasAlpha, colorSpace)
    return d_2(bitmap)
}
