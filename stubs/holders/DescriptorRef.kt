// Stands in for kotlin-reflect's inner holders of a class descriptor (renamed package), such as
// DeserializedClassDescriptor's enum entries: the descriptor they belong to.
package holders

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface DescriptorRef {
    val descriptor: ClassDescriptor
}
