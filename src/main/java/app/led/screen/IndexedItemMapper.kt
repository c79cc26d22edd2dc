/*
 * Same index-to-mapped-item lookup; an out-of-range index throws before mapper runs.
 */
package app.led.screen

/**
 * Indexed item mapper
 */
class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
