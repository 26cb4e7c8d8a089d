package app.streams

import app.processing.SurfaceProcessorListener

/**
 * A video stream's processor: [enabled] says whether it runs, [target] is what it attaches to a
 * camera.
 */
class StreamProcessor(@JvmField val target: SurfaceProcessorListener.Target) {
    @Volatile
    @JvmField var enabled: Boolean = false
}
