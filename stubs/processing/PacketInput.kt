// Stands in for CameraX's image-to-JPEG processing input (renamed package): the image packet and the
// JPEG quality asked for.
package processing

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import camerautil.ExifData

class PacketInput(val packet: Packet, val jpegQuality: Int) {
    /** One captured image with its metadata. */
    class Packet(
        private val image: Any,
        private val exif: ExifData?,
        private val size: Size,
        private val cropRect: Rect,
        private val rotationDegrees: Int,
        private val sensorToBufferTransform: Matrix,
        private val cameraCaptureResult: Any?,
    ) {
        fun image(): Any = image
        fun exif(): ExifData? = exif
        fun size(): Size = size
        fun cropRect(): Rect = cropRect
        fun rotationDegrees(): Int = rotationDegrees
        fun sensorToBufferTransform(): Matrix = sensorToBufferTransform
        fun cameraCaptureResult(): Any? = cameraCaptureResult
    }
}
