// Stands in for CameraX's ImageCaptureException (camera-core is not served): a capture error code
// with its message and cause.
package androidx.camera.core

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
