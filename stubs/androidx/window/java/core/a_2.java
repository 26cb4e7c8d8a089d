// Stand-in for androidx.window's CallbackToFlowAdapter (filed by R8 under this name): listeners by
// the consumer they were registered for.
package androidx.window.java.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    public final Map<Object, Object> listeners = new LinkedHashMap<>();
}
