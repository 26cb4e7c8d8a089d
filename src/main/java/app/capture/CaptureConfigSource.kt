package app.capture

/**
 * A source of capture settings for one camera, named by [cameraId].
 */
interface CaptureConfigSource {
    val cameraId: String
}
