// Stand-in for Flutter's FlutterEngine (a host: no Dart VM runs here). Field c is its
// DartExecutor, the messenger the plugins talk through; a is the native engine (FlutterJNI), i the
// navigation channel, k the restoration channel, s and t the platform views controllers, v the
// engine lifecycle listeners, and y the id the next engine takes; the system channels are made
// through the project's SentryAdapter channel constructors.
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;

import app.interop.Disposable;
import app.interop.EngineTeardown;
import app.locale.LocaleManager;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.j;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.embedding.engine.systemchannels.RestorationChannel;
import io.flutter.plugin.platform.r_2;
import io.flutter.plugin.platform.s_2;
import io.sentry.SentryAdapter;

public final class a_2 {
    public static long y = 1;

    public final DartExecutor c = new DartExecutor();
    public final FlutterJNI a;
    public final NavigationChannel i;
    public final RestorationChannel k;
    public final s_2 s;
    public final r_2 t = new r_2();
    public final HashSet<Disposable> v = new HashSet<>();
    public final long engineId;
    public final boolean automaticallyRegisterPlugins;
    public final j renderer;
    public final io.sentry.r_2 localizationChannel;
    public final LocaleManager localizationPlugin;
    private final EngineTeardown engineLifecycleListener;
    private final FlutterEngineConnectionRegistry pluginRegistry;
    public final SentryAdapter platformChannel;
    public final SentryAdapter platformViewsChannel2;
    public final SentryAdapter platformViewsChannel;
    public final SentryAdapter textInputChannel;
    public final SentryAdapter localizationHandler;
    public final SentryAdapter processTextChannel;

    public a_2(Context context) {
        this(context, null, new s_2(), true, false);
    }

    public a_2(Context context, boolean automaticallyRegisterPlugins) {
        this(context, null, new s_2(), automaticallyRegisterPlugins, false);
    }

    public a_2(Context context, FlutterJNI flutterJNI, s_2 platformViewsController,
               boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        engineId = y++;
        a = flutterJNI != null ? flutterJNI : new FlutterJNI();
        if (!a.isAttached()) {
            a.attachToNative();
        }
        engineLifecycleListener = new EngineTeardown(this);
        a.addEngineLifecycleListener(engineLifecycleListener);
        i = new NavigationChannel(c);
        k = new RestorationChannel(waitForRestorationData);
        s = platformViewsController;
        renderer = new j(a);
        localizationChannel = new io.sentry.r_2(c);
        localizationPlugin = new LocaleManager(context, localizationChannel);
        platformChannel = new SentryAdapter(c, 22);
        platformViewsChannel2 = new SentryAdapter(c, 23);
        platformViewsChannel = new SentryAdapter(c, 24);
        textInputChannel = new SentryAdapter(c, 27);
        localizationHandler = new SentryAdapter(c, 26);
        processTextChannel = new SentryAdapter(c, context.getPackageManager());
        // The localization plugin answers from the app's resources.
        localizationHandler.state = context.getApplicationContext();
        // No generated registrant: the app adds its plugins in configureFlutterEngine.
        this.automaticallyRegisterPlugins = automaticallyRegisterPlugins;
        pluginRegistry = new FlutterEngineConnectionRegistry(context.getApplicationContext(), this);
    }

    public FlutterEngineConnectionRegistry getPlugins() {
        return pluginRegistry;
    }

    /** Detaches the plugins, tells the lifecycle listeners and releases the native engine. */
    public void destroy() {
        for (Disposable listener : new ArrayList<>(v)) {
            listener.onRemoved();
        }
        pluginRegistry.removeAll();
        a.removeEngineLifecycleListener(engineLifecycleListener);
        a.detachFromNativeAndReleaseResources();
    }
}
