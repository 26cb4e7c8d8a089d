package app.upload

import android.os.Build
import app.backends.EventBackend
import app.transport.DecoratedEvent
import app.transport.EventRecord

/**
 * The HTTP upload backend; each event gets the device's metadata before it is stored.
 */
class HttpEventBackend : EventBackend {
    fun decorate(event: EventRecord): DecoratedEvent =
        DecoratedEvent(
            event,
            mapOf(
                "sdk-version" to Build.VERSION.SDK_INT.toString(),
                "model" to (Build.MODEL ?: ""),
                "manufacturer" to (Build.MANUFACTURER ?: ""),
                "fingerprint" to (Build.FINGERPRINT ?: ""),
            ),
        )
}
