// Stands in for CameraX's CameraUseCaseAdapter (camera-core is not served): only its CameraException,
// thrown when use cases cannot be bound to a camera.
package androidx.camera.core.internal

class CameraUseCaseAdapter {
    class CameraException(message: String?) : Exception(message)
}
