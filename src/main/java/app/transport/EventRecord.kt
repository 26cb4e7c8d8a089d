package app.transport

/**
 * One event to send: its name and encoded payload.
 */
class EventRecord(@JvmField val name: String, @JvmField val payload: ByteArray)
