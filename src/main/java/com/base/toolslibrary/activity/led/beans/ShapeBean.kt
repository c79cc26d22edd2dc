package com.base.toolslibrary.activity.led.beans

import java.io.Serializable

/** An LED overlay shape: index -1 is none; imageResId the tile over the text, iconRes its icon (-1: none). */
class ShapeBean(
    val id: Int,
    val index: Int,
    val imageResId: Int,
    val iconRes: Int,
    private val label: String = ""
) : Serializable {
    override fun toString(): String = label.ifEmpty { "$id" }
}
