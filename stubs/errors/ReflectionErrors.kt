// Stands in for kotlin-reflect's failing requirement (renamed package): an unsupported callable fails
// with IllegalArgumentException, the message followed by the callable.
package errors

object ReflectionErrors {
    @JvmStatic
    fun unsupported(callable: Any, message: String) {
        throw IllegalArgumentException(message + callable)
    }
}
