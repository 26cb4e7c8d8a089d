package app.audiolog

import android.util.Log

/**
 * Logs the audio switch's steps when [enabled].
 */
class AudioLogger(@JvmField val enabled: Boolean) {
    fun d(tag: String, message: String) {
        if (enabled) {
            Log.d(tag, message)
        }
    }
}
