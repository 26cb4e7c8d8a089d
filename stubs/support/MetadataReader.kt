// Stands in for emoji2's MetadataListReader (renamed package): the font's emoji metadata, read
// from the mapped font; here the buffer itself, positioned at its start.
package support

import java.nio.ByteBuffer

object MetadataReader {
    @JvmStatic
    fun read(buffer: ByteBuffer): ByteBuffer = buffer.duplicate().also { it.rewind() }
}
