/*
 * Supplies the fixed picture backgrounds, each a kind 2 ColorBean holding a drawable resource, as
 * a new list on every call.
 */
package util

import com.base.toolslibrary.activity.led.beans.ColorBean
import com.xxsd.kuailehuihuazhan.R

/** The LED board's picture backgrounds (type 2). */
object ImageRepository {
    @JvmStatic
    fun getAllImgBeans(): List<ColorBean> = listOf(
        ColorBean(2, 0, value = R.drawable.led_bg_img_1, label = "图片1"),
        ColorBean(2, 1, value = R.drawable.led_bg_img_2, label = "图片2")
    )
}
