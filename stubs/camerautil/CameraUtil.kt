// Stands in for CameraX helpers under the renamed package the code uses: camera keys by id, Exif
// read from a JPEG, the normalized rect of transforms, and the video-capture check.
package camerautil

import android.graphics.RectF
import androidx.camera.core.g_2
import cameracore.CameraKey
import exif.ExifParser

object CameraKeys {
    private data class Key(val id: String, val physicalId: Any?, val info: Any?) : CameraKey {
        override fun cameraId(): String = id
    }

    @JvmStatic
    fun create(cameraId: String, physicalId: Any?, info: Any?): CameraKey = Key(cameraId, physicalId, info)
}

class ExifData(val parser: ExifParser)

object TransformHelpers {
    @JvmField
    val normalizedRect = RectF(-1f, -1f, 1f, 1f)
}

/** A video capture use case. */
open class VideoCaptureUseCase : g_2()

object UseCaseChecks {
    @JvmStatic
    fun isVideoCapture(useCase: g_2): Boolean = useCase is VideoCaptureUseCase
}
