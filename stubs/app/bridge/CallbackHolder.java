// Stand-in for webview_flutter_android's Pigeon instance manager: instances by identifier, both
// ways, with the finalization listener that tells Dart of an instance the host let go.
package app.bridge;

import java.util.HashMap;
import java.util.IdentityHashMap;

public class CallbackHolder {
    /** Identifiers the host creates start here; Dart's are below. */
    public static final long MIN_HOST_CREATED_IDENTIFIER = 65536;
    private final HashMap<Long, Object> instances = new HashMap<>();
    private final IdentityHashMap<Object, Long> identifiers = new IdentityHashMap<>();
    public final AdapterCallback finalizationListener;
    private long nextIdentifier = MIN_HOST_CREATED_IDENTIFIER;

    public CallbackHolder(AdapterCallback finalizationListener) {
        this.finalizationListener = finalizationListener;
    }

    public synchronized boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    /** Adds an instance Dart created under Dart's identifier. */
    public synchronized void addInstance(long identifier, Object instance) {
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    /** Adds an instance the host created, and gives its new identifier. */
    public synchronized long addHostCreatedInstance(Object instance) {
        long identifier = nextIdentifier++;
        addInstance(identifier, instance);
        return identifier;
    }

    public synchronized Object getInstance(long identifier) {
        return instances.get(identifier);
    }

    public synchronized Long getIdentifierForStrongReference(Object instance) {
        return identifiers.get(instance);
    }
}
