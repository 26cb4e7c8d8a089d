// Stand-in for Sentry Android replay's segment creation under its obfuscated name: l() describes
// the video segment of the frames from a start time on.
package io.sentry.android.replay.capture

import io.sentry.protocol.SentryId
import java.io.File
import java.util.Date

object c_2 {
    @JvmStatic
    fun l(capturer: e_2, duration: Long, start: Date, replayId: SentryId, cacheDirectory: File?, height: Int, width: Int, frameRate: Int, bitRate: Int): Map<String, Any?> =
        mapOf(
            "replayId" to replayId, "start" to start, "duration" to duration, "directory" to cacheDirectory,
            "height" to height, "width" to width, "frameRate" to frameRate, "bitRate" to bitRate,
        )
}
