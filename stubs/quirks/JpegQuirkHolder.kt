// Stands in for CameraX's JPEG quirk lookup (renamed package): the IncorrectJpegMetadataQuirk in force.
package quirks

import androidx.camera.core.impl.h2_2
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk

class JpegQuirkHolder(quirks: h2_2) {
    val incorrectJpegMetadataQuirk: Any? = quirks.b(IncorrectJpegMetadataQuirk::class.java)
}
