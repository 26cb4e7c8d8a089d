// Stand-in for Flutter's FlutterJNI, the native engine (a host: no native library runs here). It
// keeps what it is given: its attachment, the entrypoint a spawn runs, the pointer packets, the
// viewport's top padding, the display refresh rate, and the engine lifecycle listener it tells of
// a hot restart.
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.interop.Disposable;

public class FlutterJNI {
    private boolean attached;
    private final HashSet<Disposable> engineLifecycleListeners = new HashSet<>();
    /** The pointer packets dispatched to the engine, each trimmed to its filled part. */
    public final List<byte[]> pointerPackets = new ArrayList<>();
    public String entrypointFunctionName;
    public String entrypointLibrary;
    public String initialRoute;
    public List<String> entrypointArgs;
    public long engineId;
    public int viewPaddingTop;
    public float refreshRateFPS = 60.0f;

    public void attachToNative() {
        attached = true;
    }

    public boolean isAttached() {
        return attached;
    }

    /** A new engine that shares this one's isolate group, already attached. */
    public FlutterJNI spawn(String entrypointFunctionName, String entrypointLibrary, String initialRoute,
                           List<String> entrypointArgs, long engineId) {
        if (!attached) {
            throw new IllegalStateException("Spawn can only be called on an attached FlutterJNI");
        }
        FlutterJNI spawned = new FlutterJNI();
        spawned.attached = true;
        spawned.entrypointFunctionName = entrypointFunctionName;
        spawned.entrypointLibrary = entrypointLibrary;
        spawned.initialRoute = initialRoute;
        spawned.entrypointArgs = entrypointArgs;
        spawned.engineId = engineId;
        return spawned;
    }

    public void dispatchPointerDataPacket(ByteBuffer buffer, int position) {
        byte[] packet = new byte[position];
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        copy.get(packet);
        pointerPackets.add(packet);
    }

    public void setViewportMetrics(int viewPaddingTop) {
        this.viewPaddingTop = viewPaddingTop;
    }

    public void setRefreshRateFPS(float refreshRateFPS) {
        this.refreshRateFPS = refreshRateFPS;
    }

    public void addEngineLifecycleListener(Disposable listener) {
        engineLifecycleListeners.add(listener);
    }

    public void removeEngineLifecycleListener(Disposable listener) {
        engineLifecycleListeners.remove(listener);
    }

    /** The native engine's notice of a hot restart. */
    public void onPreEngineRestart() {
        for (Disposable listener : new ArrayList<>(engineLifecycleListeners)) {
            listener.dispose();
        }
    }

    public void detachFromNativeAndReleaseResources() {
        attached = false;
    }
}
