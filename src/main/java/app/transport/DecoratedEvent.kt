package app.transport

/**
 * An event with the metadata its backend adds before it is stored.
 */
class DecoratedEvent(@JvmField val event: EventRecord, @JvmField val metadata: Map<String, String>)
