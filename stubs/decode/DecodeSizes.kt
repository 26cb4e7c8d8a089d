// Stands in for coil's decode size helper (renamed package), handing on to coil's DecodeUtils.
package decode

import coil.decode.DecodeUtils
import coil.size.PixelSize
import coil.size.Scale
import coil.size.Size

object DecodeSizes {
    @JvmStatic
    fun pixelSize(width: Int, height: Int, size: Size, scale: Scale): PixelSize =
        DecodeUtils.computePixelSize(width, height, size, scale)
}
