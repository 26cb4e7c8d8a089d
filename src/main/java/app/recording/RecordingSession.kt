package app.recording

import app.audio.capture.AudioSource

/**
 * One recording: the audio source it reads from.
 */
class RecordingSession(@JvmField val source: AudioSource)
