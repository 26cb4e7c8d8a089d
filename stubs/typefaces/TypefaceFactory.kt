// Stands in for androidx's TypefaceCompat implementation holder (renamed package): impl builds a
// typeface from fetched font results through the served TypefaceCompat.
package typefaces

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

class TypefaceFactory {
    fun createTypeface(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
        TypefaceCompat.createFromFontInfo(context, null, fonts, style)

    companion object {
        @JvmField val impl = TypefaceFactory()
    }
}
