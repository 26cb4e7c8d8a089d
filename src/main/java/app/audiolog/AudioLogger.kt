package app.audiolog

/**
 * The audio switch's logger: it logs only when [enabled].
 */
class AudioLogger(@JvmField val enabled: Boolean)
