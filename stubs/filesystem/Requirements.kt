// Stand-in for the failing branch of Kotlin's require() as okio's Path inlines it: the parts
// joined make the message of an IllegalArgumentException.
package filesystem

object Requirements {
    @JvmStatic
    fun fail(vararg parts: Any?): Nothing = throw IllegalArgumentException(parts.joinToString(""))
}
