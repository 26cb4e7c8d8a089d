package app.devicewatch

import android.media.AudioManager
import android.os.Handler
import app.audiolog.AudioLogger

/**
 * Watches the audio devices coming and going, told on [handler]'s thread.
 */
class DeviceChangeWatcher(
    @JvmField val audioManager: AudioManager,
    @JvmField val handler: Handler,
    @JvmField val logger: AudioLogger,
)
