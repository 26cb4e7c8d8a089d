// Stands in for kotlin-reflect's TypeParameterUpperBoundEraser (renamed package): the served class.
package erasure

typealias ErasureKey = kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
