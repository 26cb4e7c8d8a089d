package app.eventstore

import app.synchronization.CriticalSectionGuard
import app.transport.DecoratedEvent
import app.transport.EventContext

/**
 * Where scheduled events are kept until they are uploaded.
 */
interface EventStore : CriticalSectionGuard {
    fun persist(context: EventContext, event: DecoratedEvent)
}
