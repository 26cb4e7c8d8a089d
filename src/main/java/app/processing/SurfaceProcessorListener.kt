package app.processing

import app.camera.CameraHandle

/**
 * A surface processor: [enabled] says whether it runs, [target] is what it attaches to a camera.
 */
class SurfaceProcessorListener(@JvmField val target: Target) {
    @Volatile
    @JvmField var enabled: Boolean = false

    /** Whatever the processor draws into; attaching it to a camera may fail. */
    fun interface Target {
        fun attach(camera: CameraHandle)
    }
}
