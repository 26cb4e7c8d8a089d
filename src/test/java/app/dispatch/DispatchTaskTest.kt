/*
 * Runs DispatchTask against a real EventScheduler with a fake store to show that each run reports
 * exactly one outcome to its callback. The outcome is null on success and an
 * IllegalArgumentException for a backend name that was never registered. When the store's critical
 * section throws, the callback gets the store's own exception.
 */
package app.dispatch

import app.eventstore.EventStore
import app.scheduling.EventScheduler
import app.transport.DecoratedEvent
import app.transport.EventContext
import app.transport.EventRecord
import app.upload.HttpEventBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    @Test
    fun schedulingAnEventTellsItsCallbackTheOutcome() {
        val failure = IllegalStateException("disk full")
        var storeFails = false
        val store = object : EventStore {
            override fun persist(context: EventContext, event: DecoratedEvent) {}
            // The task is not run here, so only whether the section returns or throws decides what
            // the callback sees.
            override fun runCriticalSection(task: Runnable) {
                if (storeFails) throw failure
            }
        }
        val registry = EventScheduler.BackendRegistry().apply { register("cct", HttpEventBackend()) }
        val scheduler = EventScheduler(registry, store)
        val outcomes = mutableListOf<Exception?>()
        val event = EventRecord("tap", byteArrayOf(1))

        DispatchTask(scheduler, EventContext("cct"), { outcomes += it }, event).run()
        DispatchTask(scheduler, EventContext("missing"), { outcomes += it }, event).run()
        storeFails = true
        DispatchTask(scheduler, EventContext("cct"), { outcomes += it }, event).run()

        assertEquals(3, outcomes.size)
        assertEquals(null, outcomes[0])
        assertTrue(outcomes[1] is IllegalArgumentException)
        assertEquals(failure, outcomes[2])
    }
}
