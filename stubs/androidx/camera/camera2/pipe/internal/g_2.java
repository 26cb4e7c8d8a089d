// Stands in for camera-pipe's shutdown registry (obfuscated name): a(type, action) keeps each
// shutdown action by its type; shutdown() runs them all once, in the order they came.
package androidx.camera.camera2.pipe.internal;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final List<CameraPipeLifetime.ShutdownType> types = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    public synchronized void a(CameraPipeLifetime.ShutdownType type, Runnable action) {
        types.add(type);
        actions.add(action);
    }

    public void shutdown() {
        List<Runnable> pending;
        synchronized (this) {
            pending = new ArrayList<>(actions);
            actions.clear();
            types.clear();
        }
        for (Runnable action : pending) {
            action.run();
        }
    }
}
