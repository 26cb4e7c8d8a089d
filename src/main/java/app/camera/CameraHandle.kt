package app.camera

/**
 * A camera that a processor's target is attached to, named by [cameraId].
 */
class CameraHandle(@JvmField val cameraId: String)
