package app.scheduling

import app.backends.EventBackend
import app.synchronization.CriticalSectionGuard
import java.util.logging.Logger

/**
 * Schedules events for their transport backend: each is stored under [guard] for later upload.
 */
class EventScheduler(
    @JvmField val backendRegistry: BackendRegistry,
    @JvmField val guard: CriticalSectionGuard,
) {
    /** The backends by name. */
    class BackendRegistry {
        private val backends = HashMap<String, EventBackend>()

        @Synchronized
        fun register(name: String, backend: EventBackend) {
            backends[name] = backend
        }

        @Synchronized
        fun lookup(name: String): EventBackend? = backends[name]
    }

    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}
