package app.listeners

/**
 * Told of each new state of the camera request it was handed with.
 */
interface StateUpdateListener
