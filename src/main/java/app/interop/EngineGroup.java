/*
 * Creates engines that share one group. The constructor makes sure the loader is initialized.
 * createEngine builds the first engine from scratch and spawns every later one from the engine at
 * index 0. Each new engine is added to the list and gets an EngineRemovalCallback in its v
 * collection, which takes it back out of the list when its onRemoved runs.
 */
package app.interop;

import android.content.Context;

import com.squareup.moshi.v_2;

import dart.Entrypoint;

import injection.Injector;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.a_2;
import io.flutter.plugin.platform.s_2;

import java.util.ArrayList;
import java.util.List;

import loading.Loader;

public final class EngineGroup {

    public final ArrayList engines = new ArrayList();

    public EngineGroup(Context context, String[] args) {
        Loader flutterLoader = Injector.instance().loader;
        // Initialization runs only when the loader is not yet initialized, so a second group
        // reuses the earlier setup. The args are passed to ensureInitializationComplete.
        if (!flutterLoader.initialized) {
            flutterLoader.startInitialization(context.getApplicationContext());
            flutterLoader.ensureInitializationComplete(context.getApplicationContext(), args);
        }
    }

    public final a_2 createEngine(EngineConfig engineConfig) {
        String initialRoute = engineConfig.initialRoute;
        List dartEntrypointArgs = engineConfig.dartEntrypointArgs;
        Entrypoint dartEntrypoint = engineConfig.dartEntrypoint;
        Context context = engineConfig.context;
        a_2 newEngine = null;
        s_2 platformViewsController = new s_2();
        boolean automaticallyRegisterPlugins = engineConfig.automaticallyRegisterPlugins;
        boolean waitForRestorationComplete = engineConfig.waitForWidgetsBinding;

        // With no entrypoint, a default is built from the loader's bundle path and the function
        // name "main". This needs an initialized loader; otherwise the method returns null before
        // anything is created or listed.
        if (dartEntrypoint == null) {
            Loader flutterLoader = Injector.instance().loader;
            if (!flutterLoader.initialized) {
                v_2.d("DartEntrypoints can only be created once a FlutterEngine is created.");
                // Throws when no entrypoint is given and the loader is not initialized.
                // Nothing is added to the list.
                return null;
            }
            dartEntrypoint = new Entrypoint(flutterLoader.appInfo.bundlePath, "main");
        }

        // Only the first engine is built directly, with null in the slot where spawned engines get
        // their FlutterJNI.
        if (engines.size() == 0) {
            newEngine = new a_2(context, null, platformViewsController, automaticallyRegisterPlugins, waitForRestorationComplete);
            // The route goes out on a method channel before the entrypoint call on the next line;
            // a null route sends nothing.
            if (initialRoute != null) {
                newEngine.i.b.invokeMethod("setInitialRoute", initialRoute, null);
            }
            newEngine.c.c(dartEntrypoint, dartEntrypointArgs);
        } else {
            // The spawn source is always index 0. If the first engine is removed, ArrayList shifts
            // the next-oldest into that slot, and it becomes the source.
            a_2 engine = (a_2) engines.get(0);
            if (!engine.a.isAttached()) {
                com.google.crypto.tink.subtle.a_2.j("Spawn can only be called on a fully constructed FlutterEngine");
                // Throws without creating anything when the source engine is detached.
                return null;
            } else {
                // A spawned engine takes the route as a spawn argument instead of through the
                // setInitialRoute channel call.
                FlutterJNI jni = engine.a.spawn(
                        dartEntrypoint.functionName,
                        dartEntrypoint.libraryPath,
                        initialRoute,
                        dartEntrypointArgs,
                        a_2.y
                );
                newEngine = new a_2(context, jni, platformViewsController, automaticallyRegisterPlugins, waitForRestorationComplete);
            }
        }

        // The list keeps creation order, which decides which engine index 0 holds.
        engines.add(newEngine);
        EngineRemovalCallback removalCallback = new EngineRemovalCallback(this, newEngine);
        newEngine.v.add(removalCallback);
        return newEngine;
    }
}
