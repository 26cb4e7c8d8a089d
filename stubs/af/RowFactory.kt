// Stands in for the obfuscated four-argument row mapper (uuid, protobuf data, timestamp, size in
// bytes) that the generated monitor-log queries take; it returns the row object it builds.
package af

fun interface RowFactory {
    fun invoke(uuid: String, protobufData: ByteArray, timestamp: Long, sizeBytes: Long): Any
}
