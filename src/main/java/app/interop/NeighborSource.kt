package app.interop

/**
 * Gives the neighbours of a node in a graph walk: for a class, the values its property yields.
 */
interface NeighborSource {
    fun getPropertyProvider(node: Any?): Iterable<*>
}
