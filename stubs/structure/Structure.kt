// Stands in for kotlin-reflect's runtime structure (renamed package): an annotation's array and enum
// arguments.
package structure

interface ArrayArgument {
    fun elements(): List<*>
}

interface EnumArgument {
    /** The enum entry the argument holds. */
    val entry: Enum<*>
}
