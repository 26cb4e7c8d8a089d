// Stands in for CameraX core types under the renamed package the code uses: the preview, capture and
// analysis use cases, a camera's key, a closeable handle, an image frame and its planes, and the
// resolution details of a stream.
package cameracore

import android.graphics.Rect
import android.util.Size
import androidx.camera.core.g_2
import java.nio.ByteBuffer

open class PreviewUseCase : g_2()

open class CaptureUseCase : g_2()

open class AnalysisUseCase : g_2()

interface CameraKey {
    fun cameraId(): String
}

fun interface CloseableHandle {
    fun close()
}

interface ImagePlane {
    fun buffer(): ByteBuffer
    fun rowStride(): Int
    fun pixelStride(): Int
}

interface ImageFrame {
    fun planes(): Array<ImagePlane>
    fun width(): Int
    fun height(): Int
}

data class ResolutionDetails(val size: Size, val cropRect: Rect, val rotationDegrees: Int)
