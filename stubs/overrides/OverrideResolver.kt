// Stands in for kotlin-reflect's OverridingUtil (renamed package): hands on to the served one.
package overrides

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

class OverrideResolver(private val overridingUtil: OverridingUtil) {
    fun generateOverrides(
        name: Name,
        membersFromSupertypes: Collection<CallableMemberDescriptor>,
        membersFromCurrent: Collection<CallableMemberDescriptor>,
        current: ClassDescriptor,
        strategy: OverridingStrategy,
    ) {
        overridingUtil.generateOverridesInFunctionGroup(name, membersFromSupertypes, membersFromCurrent, current, strategy)
    }

    companion object {
        @JvmField
        val DEFAULT = OverrideResolver(OverridingUtil.DEFAULT)
    }
}
