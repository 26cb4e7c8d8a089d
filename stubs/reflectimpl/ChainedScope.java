// Stands in for kotlin-reflect's ChainedMemberScope.create (renamed package): hands on to the served one.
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
