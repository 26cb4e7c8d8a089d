// Stand-in for the builder lambda of kotlinx.serialization's SealedClassSerializer descriptor:
// kind 0 gives the new descriptor the elements and annotations of the serializer's own.
package polymorphic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class SealedDescriptorBuilder(private val serializer: KSerializer<*>, private val kind: Int) :
    (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val source = serializer.descriptor
        for (i in 0 until source.elementsCount) {
            builder.element(
                source.getElementName(i),
                source.getElementDescriptor(i),
                source.getElementAnnotations(i),
                source.isElementOptional(i),
            )
        }
        builder.annotations = source.annotations
    }
}
