/*
 * Turns an index into mapper's result for the item at that index.
 */
package app.led.screen

class IndexToItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
