// Stands in for kotlin-reflect's DeserializedDescriptorResolver (renamed package): the served class.
package resolver

typealias DescriptorResolver = kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
