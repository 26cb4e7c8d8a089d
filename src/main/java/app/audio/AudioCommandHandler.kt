package app.audio

import android.os.Handler
import android.os.Looper

/**
 * Handles audio commands; their results are posted to [mainHandler].
 */
class AudioCommandHandler(@JvmField val mainHandler: Handler = Handler(Looper.getMainLooper()))
