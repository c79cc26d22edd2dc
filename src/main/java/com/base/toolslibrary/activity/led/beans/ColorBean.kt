package com.base.toolslibrary.activity.led.beans

import android.net.Uri
import java.io.Serializable

/**
 * An LED text or background choice. type: 0 solid, 1 gradient, 2 image, 3 own image; value: its colour or
 * drawable resource; startColor/endColor: gradient colour resources. The Uri (a marker) is not sent on.
 */
class ColorBean(
    val type: Int,
    val id: Int,
    @Transient val uri: Uri? = null,
    val value: Int = 0,
    val startColor: Int = 0,
    val endColor: Int = 0,
    private val label: String = ""
) : Serializable {
    /** Saved as BG_COLOR_KEY; the loader finds the choice again by id. */
    val color: Int get() = id

    /** The colour resource a swatch shows. */
    val colorResId: Int get() = if (type == 1) startColor else value

    override fun toString(): String = label.ifEmpty { "$id" }
}
