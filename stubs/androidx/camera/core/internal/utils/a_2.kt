// Stands in for CameraX's ImageUtil YUV-to-JPEG helper under the obfuscated name the code uses: c
// converts a YUV_420_888 frame's crop rect to RGB and encodes it as JPEG through Android's Bitmap; the
// rotation is not written into Exif (the packet carries it).
package androidx.camera.core.internal.utils

import android.graphics.Bitmap
import android.graphics.Rect
import cameracore.ImageFrame
import java.io.ByteArrayOutputStream

object a_2 {
    @JvmStatic
    fun c(image: ImageFrame, cropRect: Rect, quality: Int, rotationDegrees: Int): ByteArray {
        val (yPlane, uPlane, vPlane) = image.planes()
        val pixels = IntArray(cropRect.width() * cropRect.height())
        var out = 0
        for (row in cropRect.top until cropRect.bottom) {
            for (col in cropRect.left until cropRect.right) {
                val y = (yPlane.buffer().get(row * yPlane.rowStride() + col * yPlane.pixelStride()).toInt() and 0xff)
                val u = (uPlane.buffer().get(row / 2 * uPlane.rowStride() + col / 2 * uPlane.pixelStride()).toInt() and 0xff) - 128
                val v = (vPlane.buffer().get(row / 2 * vPlane.rowStride() + col / 2 * vPlane.pixelStride()).toInt() and 0xff) - 128
                val r = (y + 1.402f * v).toInt().coerceIn(0, 255)
                val g = (y - 0.344f * u - 0.714f * v).toInt().coerceIn(0, 255)
                val b = (y + 1.772f * u).toInt().coerceIn(0, 255)
                pixels[out++] = (0xff shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, cropRect.width(), cropRect.height(), Bitmap.Config.ARGB_8888)
        val stream = ByteArrayOutputStream()
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
            throw ImageUtil.CodecFailedException("Failed to encode the image to JPEG.")
        }
        return stream.toByteArray()
    }
}
