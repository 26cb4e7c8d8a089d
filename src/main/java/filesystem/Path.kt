package filesystem

import java.io.File
import okio.Buffer
import okio.ByteString
import paths.PathUtil
import surface.SurfaceConfigFactory

/**
 * An immutable hierarchical path backed by its bytes. Segments are separated by forward slashes
 * or backslashes.
 */
class Path(@JvmField val bytes: ByteString) : Comparable<Path> {

    /**
     * Splits the bytes after the root at every '/' or '\\'. Adjacent separators give an empty
     * segment and a trailing separator adds none, so "a//b/" yields ["a", "", "b"].
     */
    fun segments(): ArrayList<ByteString> {
        val result = ArrayList<ByteString>()
        // -1 means no root, so splitting starts at byte 0 and every segment is kept.
        val rootLength = PathUtil.rootLength(this)
        // 92 is '\\': a backslash right after the root is not part of the first segment
        val startIndex = if (rootLength == -1) 0 else if (rootLength < bytes.size && bytes[rootLength] == 92.toByte()) rootLength + 1 else rootLength

        var segmentStartIndex = startIndex
        var endIndex = startIndex

        while (endIndex < bytes.size) {
            // 47 is '/', 92 is '\\'
            if (bytes[endIndex] == 47.toByte() || bytes[endIndex] == 92.toByte()) {
                result.add(bytes.substring(segmentStartIndex, endIndex))
                segmentStartIndex = endIndex + 1
            }
            endIndex++
        }

        if (segmentStartIndex < bytes.size) {
            result.add(bytes.substring(segmentStartIndex, bytes.size))
        }

        return result
    }

    /**
     * Computes the parent path of this path.
     *
     * @return A new [Path] representing the parent of this path, or `null` if the path is
     *     already at the root of the hierarchy.
     */
    fun parent(): Path? {
        // A lone ".", "/" or "\\" has no parent.
        if (bytes == PathUtil.DOT || bytes == PathUtil.BACKSLASH || bytes == PathUtil.SLASH) {
            return null
        }
        // A path that is exactly "..", or ends in ".." after a separator, has no parent. "x/a.."
        // is not caught here.
        if (bytes.endsWith(PathUtil.DOT_DOT)) {
            if (bytes.size == 2 || bytes.rangeEquals(bytes.size - 3, PathUtil.BACKSLASH, 0, 1) || bytes.rangeEquals(bytes.size - 3, PathUtil.SLASH, 0, 1)) {
                return null
            }
        }

        // The last slash, or the last backslash when the path has no slash.
        var lastSlash = bytes.lastIndexOf(PathUtil.SLASH)
        if (lastSlash == -1) {
            lastSlash = bytes.lastIndexOf(PathUtil.BACKSLASH)
        }

        // "C:\\foo" gives "C:\\", and "C:\\" itself has no parent.
        if (lastSlash == 2 && volumeLetter() != null) {
            return if (bytes.size == 3) null else Path(bytes.substring(0, 3))
        }

        // A UNC path like "\\\\x" has no parent.
        if (lastSlash == 1 && bytes.startsWith(PathUtil.BACKSLASH)) {
            return null
        }

        // "C:foo" gives "C:", and "C:" itself has no parent.
        if (lastSlash == -1 && volumeLetter() != null) {
            return if (bytes.size == 2) null else Path(bytes.substring(0, 2))
        }

        // A single relative segment such as "foo" has "." as its parent.
        if (lastSlash == -1) {
            return Path(PathUtil.DOT)
        }

        // "/foo" gives "/".
        if (lastSlash == 0) {
            return Path(bytes.substring(0, 1))
        }

        // "a/b/c" gives "a/b".
        return Path(bytes.substring(0, lastSlash))
    }

    /**
     * Returns this path relative to the given [other] path, going up with `..` for each of the
     * [other] path's segments that the two paths don't share.
     */
    fun relativeTo(other: Path): Path? {
        val otherBytes = other.bytes

        val thisRootLen = PathUtil.rootLength(this)
        val thisRoot = if (thisRootLen == -1) null else Path(bytes.substring(0, thisRootLen))

        val otherRootLen = PathUtil.rootLength(other)
        val otherRoot = if (otherRootLen == -1) null else Path(otherBytes.substring(0, otherRootLen))

        // Roots are compared by bytes, so a rooted path and an unrooted one never relate.
        if (thisRoot != otherRoot) {
            Requirements.fail("Paths of different roots cannot be relative to each other: ", this, " and ", other)
            return null
        }

        val thisSegments = this.segments()
        val otherSegments = other.segments()

        // Calculate the length of the common ancestor (absolute) path if there is one
        val sharedSegmentsCount = thisSegments.zip(otherSegments).take(thisSegments.size.coerceAtMost(otherSegments.size)).takeWhile { (a, b) -> a == b }.count()

        // Shortcut for case both paths are the same
        if (sharedSegmentsCount == thisSegments.size.coerceAtMost(otherSegments.size) && bytes.size == otherBytes.size) {
            // This is reached when the shorter path's segments are all shared and the byte lengths
            // match.
            return SurfaceConfigFactory.toPath(".")
        }

        // Only possible when the other path's remaining segments don't go up
        if (!otherSegments.subList(sharedSegmentsCount, otherSegments.size).contains(PathUtil.DOT_DOT)) {
            if (otherBytes == PathUtil.DOT) {
                // Relative to "." the path is returned unchanged.
                return this
            }

            // For "a/b/c" against "a/d" the buffer holds "../b/c/" before conversion.
            val buffer = Buffer()

            // Use the other path's separator, else this path's, else the platform's
            val separator = PathUtil.slashOf(other) ?: PathUtil.slashOf(this) ?: PathUtil.toSlash(SEPARATOR)

            // Go up once for each of the other path's remaining segments
            for (i in sharedSegmentsCount until otherSegments.size) {
                buffer.write(PathUtil.DOT_DOT)
                buffer.write(separator)
            }

            for (i in sharedSegmentsCount until thisSegments.size) {
                buffer.write(thisSegments[i])
                buffer.write(separator)
            }

            return PathUtil.toPath(buffer, false)
        }

        Requirements.fail("Impossible relative path to resolve: ", this, " and ", other)
        return null
    }

    /**
     * Compares the bytes of this path with those of the [other] path.
     *
     * @param other The path to compare with this path.
     */
    override fun compareTo(other: Path): Int {
        // Ordering is byte by byte, so separators sort like any other byte and segments are not
        // compared as units.
        return bytes.compareTo(other.bytes)
    }

    /**
     * Resolves the [other] child path against this path, without normalizing it.
     */
    fun resolve(other: String): Path {
        val childBytes = Buffer().also {
            it.writeUtf8(other)
        }
        return PathUtil.resolve(this, PathUtil.toPath(childBytes, false), false)
    }

    /**
     * Returns the volume letter of a path like `C:`, or `null` if there is none.
     */
    fun volumeLetter(): Char? {
        return when {
            // A slash anywhere in the path rules out a volume letter.
            bytes.indexOf(PathUtil.SLASH) != -1 -> null
            bytes.size < 2 -> null
            // 58 is ':'. Only a letter followed by ':' counts as a volume.
            bytes[1] != 58.toByte() -> null
            else -> bytes[0].toInt().toChar().takeIf {
                it in 'a' .. 'z' || it in 'A' .. 'Z'
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is Path && other.bytes == this.bytes
    }

    override fun hashCode(): Int {
        return bytes.hashCode()
    }

    fun toFile(): File = File(this.bytes.utf8())

    override fun toString(): String {
        return this.bytes.utf8()
    }

    companion object {
        @JvmField
        val SEPARATOR: String = File.separator
    }
}
