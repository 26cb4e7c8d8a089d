// Stands in for kotlin-reflect's member descriptors (renamed package): the served interfaces.
package descriptors

typealias CallableMember = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

typealias FunctionMember = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

typealias PropertyMember = kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

typealias SimpleFunction = kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

typealias TypeParameterMember = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
