// Stands in for an inlined helper that decompiling left under the name exceptions.IterationExceptions:
// fail(message) raises an IllegalStateException with that message.
package exceptions

object IterationExceptions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
