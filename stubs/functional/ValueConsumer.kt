// Stands in for a value consumer (androidx.core.util.Consumer, renamed package): accept takes a value.
package functional

fun interface ValueConsumer<T> {
    fun accept(value: T)
}
