/*
 * Pairs raw audio bytes with their format and duration, joins clips of equal format end to end,
 * and builds a static AudioTrack preloaded with those bytes.
 */
package com.s.audio

import android.media.AudioFormat
import android.media.AudioTrack
import kotlin.time.Duration

class AudioClip(
    val format: AudioFormat,
    private val duration: Duration,
    private val bytes: ByteArray
) {
    fun getData(): ByteArray {
        return bytes
    }

    fun merge(other: AudioClip): AudioClip {
        if (format != other.format) {
            throw IllegalArgumentException("AudioFormat must match: $format != ${other.format}")
        }
        // Durations add and bytes join in order, so a 100 ms clip merged with a 50 ms one yields
        // 150 ms, with this clip's bytes first.
        return AudioClip(format, duration + other.duration, bytes + other.bytes)
    }

    fun createTrack(): AudioTrack {
        val track = AudioTrack.Builder()
            .setAudioFormat(format)
            .setBufferSizeInBytes(bytes.size)
            .setTransferMode(AudioTrack.MODE_STATIC)
            .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
            .build()
        // In static mode the buffer is exactly the data size and the whole clip is written before
        // the track is returned.
        track.write(bytes, 0, bytes.size)
        return track
    }
}
