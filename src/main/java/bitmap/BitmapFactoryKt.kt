package bitmap

import s1.d_2
import s1.e_2
import s1.k0_2
import s1.m_2
import t1.c_2
import t1.g_2

/**
 * Defaults are config 0, hasAlpha true and colorSpace g_2.d; the result is wrapped in d_2.
 */
fun createBitmap(
    width: Int,
    height: Int,
    config: Int = 0,
    hasAlpha: Boolean = true,
    colorSpace: c_2 = g_2.d
): k0_2 {
    e_2.b(config)
    val bitmap = m_2.b(width, height, config, hasAlpha, colorSpace)
    return d_2(bitmap)
}
