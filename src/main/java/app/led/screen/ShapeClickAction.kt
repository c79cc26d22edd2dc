package app.led.screen

import com.base.toolslibrary.activity.led.beans.ShapeBean

/**
 * Lambda that invokes the shape selection callback
 */
class ShapeClickAction(
    private val action: (ShapeBean) -> Unit,
    private val shape: ShapeBean
) : () -> Unit {
    /**
     * Binds one shape so the callback needs no argument when clicked.
     */
    override fun invoke() = action(shape)
}
