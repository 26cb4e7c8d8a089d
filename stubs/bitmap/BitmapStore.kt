// Stands in for coil's BitmapPool (renamed package): obtain gives a bitmap of the size and config
// asked for; this pool keeps none, as coil's empty pool.
package bitmap

import android.graphics.Bitmap

open class BitmapStore {
    open fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
}
