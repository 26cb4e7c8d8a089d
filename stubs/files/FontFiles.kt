// Stands in for androidx's TypefaceCompatUtil (renamed package): a font file mapped into memory
// through the served helper, null when it can't be opened.
package files

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

object FontFiles {
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
