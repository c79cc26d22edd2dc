package app.led.screen

import com.base.toolslibrary.activity.led.beans.ColorBean

/**
 * Click action for a color item
 */
class ColorClickAction(
    private val onClick: (ColorBean) -> Unit,
    private val color: ColorBean
) : () -> Unit {
    /**
     * Passes the bound color to the callback; returns nothing.
     */
    override fun invoke() {
        onClick(color)
    }
}
