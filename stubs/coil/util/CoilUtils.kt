// Stands in for coil's internal utilities under the obfuscated names the code uses: c_2.a the shared
// instance, e_2.a a bitmap's allocation size.
package coil.util

import android.graphics.Bitmap

class c_2 private constructor() {
    companion object {
        @JvmField
        val a = c_2()
    }
}

object e_2 {
    @JvmStatic
    fun a(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
