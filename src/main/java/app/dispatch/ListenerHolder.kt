package app.dispatch

import app.processing.OutputNode

/**
 * Hands each output's entry to [listener] with the node it belongs to.
 */
class ListenerHolder(@JvmField val listener: (OutputNode, Map.Entry<*, *>) -> Unit) {
    fun handleEntry(node: OutputNode, entry: Map.Entry<*, *>) {
        listener(node, entry)
    }
}
