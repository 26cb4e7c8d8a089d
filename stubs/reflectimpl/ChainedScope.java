// Stands in for kotlin-reflect's ChainedMemberScope.create (renamed package): hands on to the served one.
// The served jar carries no Kotlin metadata, so in Kotlin `ChainedMemberScope.Companion` names the
// nested class rather than its instance, and only Java can make this call.
package reflectimpl;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class ChainedScope {
    private ChainedScope() {
    }

    public static MemberScope create(String debugName, List<? extends MemberScope> scopes) {
        return ChainedMemberScope.Companion.create(debugName, scopes);
    }
}
