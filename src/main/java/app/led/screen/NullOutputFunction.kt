package app.led.screen

/**
 * Ignores its argument and always returns null, for any input.
 */
object NullOutputFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
