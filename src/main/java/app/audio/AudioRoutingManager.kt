package app.audio

import android.content.Context
import com.twilio.audioswitch.a_2

/**
 * Routes the call's audio through one audio switch, built on first use.
 */
class AudioRoutingManager(@JvmField val context: Context) {
    @JvmField var audioSwitch: a_2? = null

    @JvmField var started: Boolean = false

    companion object {
        @JvmStatic
        fun attachListener(audioSwitch: a_2, listener: AudioDeviceListener) {
            audioSwitch.listener = listener
        }
    }
}
