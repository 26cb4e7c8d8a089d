// Stands in for kotlin-reflect's JavaResolverComponents (renamed package): the resolver of Kotlin
// package parts.
package javaresolve

import resolver.DescriptorResolver

interface ResolverComponents {
    val descriptorResolver: DescriptorResolver
}
