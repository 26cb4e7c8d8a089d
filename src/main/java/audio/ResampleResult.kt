/*
 * Pairs a resampled 16-bit sample buffer with its frame count.
 */
package audio

internal data class ResampleResult(val samples: ShortArray, val frameCount: Int)
