// Stands in for CameraX's ImageUtil (camera-core is not served): only its CodecFailedException.
package androidx.camera.core.internal.utils

class ImageUtil {
    class CodecFailedException(message: String) : Exception(message)
}
