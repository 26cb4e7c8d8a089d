package app.audiorouting

import android.content.Context
import android.media.AudioManager
import app.audiolog.AudioLogger
import com.cloudwebrtc.webrtc.audio.b_2

/**
 * Looks up the audio devices the phone has, through [audioManager].
 */
class AudioDeviceProbe(
    @JvmField val context: Context,
    @JvmField val logger: AudioLogger,
    @JvmField val audioManager: AudioManager,
    @JvmField val focusListener: b_2,
)
