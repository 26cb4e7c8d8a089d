// Stand-in for kotlin-reflect's PredefinedFunctionEnhancementInfo, under the name the project uses.
package signatures;

import java.util.List;

public final class MethodInfo {
    /**
     * One qualifier covers a whole type here, unlike kotlin-reflect's TypeEnhancementInfo
     * index-to-qualifier map.
     */
    public final TypeQualifier returnQualifier;
    public final List<TypeQualifier> parameterQualifiers;
    public final Object extraInfo;

    public MethodInfo(TypeQualifier returnQualifier, List<TypeQualifier> parameterQualifiers, Object extraInfo) {
        this.returnQualifier = returnQualifier;
        this.parameterQualifiers = parameterQualifiers;
        this.extraInfo = extraInfo;
    }
}
