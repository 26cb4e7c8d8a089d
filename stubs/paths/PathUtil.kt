// Stand-in for okio's internal path helpers (okio.internal's -Path functions), under the name
// filesystem.Path calls them by. Parsing and resolving hand on to okio's public Path.
package paths

import filesystem.Path
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path.Companion.toPath

object PathUtil {
    @JvmField val SLASH: ByteString = "/".encodeUtf8()
    @JvmField val BACKSLASH: ByteString = "\\".encodeUtf8()
    @JvmField val DOT: ByteString = ".".encodeUtf8()
    @JvmField val DOT_DOT: ByteString = "..".encodeUtf8()

    private fun okio(path: Path): okio.Path = path.toString().toPath(false)

    /** The length of the path's root ("/", "\\", "C:\\" or "\\\\server"), or -1 without one. */
    @JvmStatic
    fun rootLength(path: Path): Int = okio(path).root?.toString()?.length ?: -1

    /** The separator the path uses: a slash if it has one, else a backslash, else null. */
    @JvmStatic
    fun slashOf(path: Path): ByteString? = when {
        path.bytes.indexOf(SLASH) != -1 -> SLASH
        path.bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
        else -> null
    }

    @JvmStatic
    fun toSlash(separator: String): ByteString = when (separator) {
        "/" -> SLASH
        "\\" -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $separator")
    }

    /** Reads the buffer as a path: separators made one, "." and empty segments dropped. */
    @JvmStatic
    fun toPath(buffer: Buffer, normalize: Boolean): Path =
        Path(buffer.readUtf8().toPath(normalize).toString().encodeUtf8())

    @JvmStatic
    fun resolve(parent: Path, child: Path, normalize: Boolean): Path =
        Path(okio(parent).resolve(okio(child), normalize).toString().encodeUtf8())
}
