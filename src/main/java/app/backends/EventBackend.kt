package app.backends

/**
 * A transport backend that events are sent to.
 */
interface EventBackend
