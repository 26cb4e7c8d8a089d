// Stands in for CameraX's Exif reader under the renamed package the code uses: reads a JPEG's Exif
// through Android's ExifInterface.
package exif

import android.media.ExifInterface
import java.io.InputStream

class ExifParser(stream: InputStream) {
    val exif = ExifInterface(stream)
}
