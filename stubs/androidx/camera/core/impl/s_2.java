// Stand-in for a CameraX camera registry under its obfuscated name: b() adds a capture callback and
// c() a state listener to the camera named by the key.
package androidx.camera.core.impl;

import androidx.camera.camera2.adapter.z_2;

import app.listeners.StateUpdateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class s_2 {
    public final Map<String, List<z_2>> captureCallbacks = new HashMap<>();
    public final Map<String, List<StateUpdateListener>> stateListeners = new HashMap<>();

    public synchronized void b(String cameraId, z_2 callback) {
        captureCallbacks.computeIfAbsent(cameraId, id -> new ArrayList<>()).add(callback);
    }

    public synchronized void c(String cameraId, StateUpdateListener listener) {
        stateListeners.computeIfAbsent(cameraId, id -> new ArrayList<>()).add(listener);
    }
}
