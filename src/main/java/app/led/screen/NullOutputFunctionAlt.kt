/*
 * Identical to NullOutputFunction: any input gives null.
 */
package app.led.screen

object NullOutputFunctionAlt : (Any?) -> Any? {
    override fun invoke(input: Any?) = null
}
