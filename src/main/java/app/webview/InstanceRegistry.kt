package app.webview

import java.util.IdentityHashMap

/**
 * The host objects Dart knows, each under the identifier it was registered with.
 */
class InstanceRegistry {
    private val identifiers = IdentityHashMap<Any, Long>()
    private var nextIdentifier = 65536L

    @Synchronized
    fun addHostCreatedInstance(instance: Any): Long =
        identifiers.getOrPut(instance) { nextIdentifier++ }

    @Synchronized
    fun contains(instance: Any): Boolean = identifiers.containsKey(instance)
}
