package app.transport

/**
 * Where an event goes: the name of its backend.
 */
class EventContext(private val backend: String) {
    fun backendName(): String = backend
}
