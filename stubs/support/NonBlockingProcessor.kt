// Stands in for a processor that never blocks its producer (renamed package): one item may be
// posted and one cached behind it; process consumes an item.
package support

class NonBlockingProcessor(private val consumer: (Any) -> Unit) {
    @JvmField val lock = Any()
    @JvmField var postedItem: Any? = null
    @JvmField var cachedItem: Any? = null

    fun process(item: Any) {
        consumer(item)
    }
}
