// Stands in for CameraX's ImageUtil YUV-to-JPEG helper under the obfuscated name the code calls:
// c encodes a YUV_420_888 frame's crop rect to JPEG through Android's YuvImage.
package androidx.camera.core.internal.utils

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import cameracore.ImageFrame
import java.io.ByteArrayOutputStream

object a_2 {
    @JvmStatic
    fun c(image: ImageFrame, cropRect: Rect, quality: Int, rotationDegrees: Int): ByteArray {
        val width = image.width()
        val height = image.height()
        val planes = image.planes()
        val nv21 = ByteArray(width * height * 3 / 2)
        val yPlane = planes[0]
        val y = yPlane.buffer()
        var out = 0
        for (row in 0 until height) {
            for (col in 0 until width) {
                nv21[out++] = y.get(row * yPlane.rowStride() + col * yPlane.pixelStride())
            }
        }
        val u = planes[1]
        val v = planes[2]
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                nv21[out++] = v.buffer().get(row * v.rowStride() + col * v.pixelStride())
                nv21[out++] = u.buffer().get(row * u.rowStride() + col * u.pixelStride())
            }
        }
        val stream = ByteArrayOutputStream()
        if (!YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(cropRect, quality, stream)) {
            throw ImageUtil.CodecFailedException("YuvImage failed to encode jpeg.")
        }
        return stream.toByteArray()
    }
}
