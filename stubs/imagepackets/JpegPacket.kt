// Stands in for CameraX's JPEG packet (renamed package): encoded bytes with their Exif, format, size,
// crop rect, rotation, sensor-to-buffer transform and capture result.
package imagepackets

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import camerautil.ExifData

class JpegPacket(
    val data: ByteArray,
    val exif: ExifData?,
    val format: Int,
    val size: Size,
    val cropRect: Rect,
    val rotationDegrees: Int,
    val sensorToBufferTransform: Matrix,
    val cameraCaptureResult: Any?,
)
