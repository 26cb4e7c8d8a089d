// Stands in for kotlin-reflect's reflection error helper (renamed package): an unsupported callable
// fails with the message and the callable.
package errors

object ReflectionErrors {
    @JvmStatic
    fun unsupported(callable: Any, message: String) {
        throw UnsupportedOperationException(message + callable)
    }
}
