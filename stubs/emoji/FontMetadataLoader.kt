// Stands in for emoji2's FontRequestMetadataLoader (renamed package): fetches the emoji font
// through the served FontsContractCompat and hands the built metadata to the callback.
package emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

class FontMetadataLoader(@JvmField val context: Context, private val request: FontRequest) {
    @JvmField val lock = Any()
    @JvmField var callback: Callback? = null

    fun retrieveFontInfo(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    fun cleanUp() {
        synchronized(lock) {
            callback = null
        }
    }

    interface Callback {
        fun onLoaded(metadata: Any?)

        fun onFailed(error: Throwable?)
    }
}
