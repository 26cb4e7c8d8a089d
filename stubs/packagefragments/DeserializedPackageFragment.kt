// Stands in for kotlin-reflect's DeserializedPackageFragmentImpl (renamed package): its class data
// finder's protos by class id (private in the served ProtoBasedClassDataFinder).
package packagefragments

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId

interface DeserializedPackageFragment {
    val classDataFinder: ClassDataFinder

    interface ClassDataFinder {
        val classIdToProto: Map<ClassId, ProtoBuf.Class>
    }
}
