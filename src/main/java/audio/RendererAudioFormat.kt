/*
 * Value holder for bits per sample, sample rate, channel count and format name.
 */
package audio

data class RendererAudioFormat(
    val bitsPerSample: Int,
    val sampleRate: Int,
    val numberOfChannels: Int,
    val commonFormat: String
)
