// Stand-in for kotlin-reflect's signature enhancement table: method infos by JVM signature.
package signatures;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SignatureTable {
    public final Map<String, MethodInfo> methods = new LinkedHashMap<>();
}
