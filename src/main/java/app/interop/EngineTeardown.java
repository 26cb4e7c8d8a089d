package app.interop;

import android.util.SparseArray;

import io.flutter.plugin.platform.r_2;
import io.flutter.plugin.platform.s_2;


public final class EngineTeardown implements Disposable {

    public final io.flutter.embedding.engine.a_2 engine;

    public EngineTeardown(io.flutter.embedding.engine.a_2 engine) {
        this.engine = engine;
    }

    /**
     * Passes the call on to every registered listener, then disposes all
     * remaining platform views and clears the engine's stored state.
     */
    @Override
    public void dispose() {
        // This includes each engine's EngineRemovalCallback, whose dispose does nothing. HashSet
        // order is unspecified.
        for (Disposable plugin : engine.v) {
            plugin.dispose();
        }
        s_2 platformViewsController = engine.s;
        SparseArray platformViews = platformViewsController.l;
        // This loop only ends if each call removes the entry at key index 0.
        while (platformViews.size() > 0) {
            platformViewsController.w.k(platformViews.keyAt(0));
        }
        r_2 platformViewRegistry = engine.t;
        SparseArray registeredViews = platformViewRegistry.i;
        while (registeredViews.size() > 0) {
            platformViewRegistry.q.k(registeredViews.keyAt(0));
        }
        // This runs last, after every platform view is gone.
        engine.k.b = null;
    }

    @Override
    public void onRemoved() {
        // Intentionally Noop
    }
}
