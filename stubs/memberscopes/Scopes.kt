// Stands in for kotlin-reflect's member scopes (renamed package): GivenFunctionsMemberScope's and
// SubstitutingScope's members their lazy values read (protected or private in the served ones), and
// the strategy that collects fake overrides, on the served OverridingUtil.
package memberscopes

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

interface DeclaredFunctionsScope {
    val containingClass: ClassDescriptor

    fun computeDeclaredFunctions(): List<FunctionDescriptor>
}

interface SubstitutingScope {
    val workerScope: MemberScope

    fun substitute(descriptors: Collection<DeclarationDescriptor>): Collection<DeclarationDescriptor>
}

/** Adds each fake override to result; a conflict between members fails. */
class FakeOverrideCollector(
    private val result: MutableList<Any?>,
    private val scope: DeclaredFunctionsScope,
) : NonReportingOverrideStrategy() {
    override fun addFakeOverride(fakeOverride: CallableMemberDescriptor) {
        OverridingUtil.resolveUnknownVisibilityForMember(fakeOverride, null)
        result.add(fakeOverride)
    }

    override fun conflict(fromSuper: CallableMemberDescriptor, fromCurrent: CallableMemberDescriptor) {
        error("Conflict in scope of ${scope.containingClass}: $fromSuper vs $fromCurrent")
    }
}
