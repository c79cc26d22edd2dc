/*
 * A function that ignores its argument and always returns null.
 */
package app.led.screen

object NullOutputFunction : (Any?) -> Any? {
    override fun invoke(input: Any?) = null
}
