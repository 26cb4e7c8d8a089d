package app.audio.capture

/**
 * A source of recorded audio that a recording session reads from.
 */
interface AudioSource
