package app.audiorouting

import android.content.Context
import app.audiolog.AudioLogger
import app.devicewatch.DeviceChangeWatcher
import com.cloudwebrtc.webrtc.audio.b_2
import com.twilio.audioswitch.a_2

/**
 * The audio switch for API 31 and above: devices come from [probe], changes from [watcher].
 */
class ModernAudioRouter(
    context: Context,
    @JvmField val focusListener: b_2,
    @JvmField val watcher: DeviceChangeWatcher,
    @JvmField val logger: AudioLogger,
    devices: List<*>,
    @JvmField val probe: AudioDeviceProbe,
) : a_2(context) {
    init {
        preferredDevices = devices
    }
}
