// Stands in for kotlin-reflect's JvmProtoBufUtil (renamed package): hands on to the served one.
package proto

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

object ProtoBufUtil {
    @JvmStatic
    fun readPackageDataFrom(data: Array<String>, strings: Array<String>) = JvmProtoBufUtil.readPackageDataFrom(data, strings)

    @JvmStatic
    fun readClassDataFrom(data: Array<String>, strings: Array<String>) = JvmProtoBufUtil.readClassDataFrom(data, strings)
}
