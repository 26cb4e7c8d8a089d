/*
 * Subclasses a_2 with the context, keeps the logging flag and focus listener, and takes the
 * devices it prefers at construction.
 */
package app.audiorouting

import android.content.Context
import com.cloudwebrtc.webrtc.audio.b_2
import com.twilio.audioswitch.a_2

/**
 * The audio switch before API 31.
 */
class LegacyAudioRouter(
    context: Context,
    @JvmField val loggingEnabled: Boolean,
    @JvmField val focusListener: b_2,
    devices: List<*>,
) : a_2(context) {
    init {
        preferredDevices = devices
    }
}
