// Stand-in for Sentry Android replay's ScreenshotRecorderConfig: the size, rate and bit rate of a
// recording.
package io.sentry.android.replay

class ScreenshotRecorderConfig(
    @JvmField val recordingWidth: Int,
    @JvmField val recordingHeight: Int,
    @JvmField val frameRate: Int,
    @JvmField val bitRate: Int,
)
