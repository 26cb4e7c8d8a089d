package app.listeners

/**
 * Told of each new state of the camera it was registered for.
 */
fun interface StateUpdateListener {
    fun onStateUpdate(state: Any?)
}
