package app.audio.capture

/**
 * A failure of an audio source while it records.
 */
class RecordingError(@JvmField val throwable: Throwable)
