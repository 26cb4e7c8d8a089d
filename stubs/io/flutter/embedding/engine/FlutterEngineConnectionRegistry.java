// Stand-in for Flutter's FlutterEngineConnectionRegistry: the engine's plugins, attached to the
// engine when added and to the activity while one is attached. The activity's binding is the
// project's app.interop.ActivityBinding; the activity's events go to the listeners the plugins
// added there.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.interop.ActivityBinding;
import app.media.t_2;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import media.ActivityResultListener;
import media.NewIntentListener;
import media.PermissionResultListener;
import media.UserLeaveHintListener;
import savedstate.OnSaveInstanceStateListener;

/**
 * Only ActivityAware plugins get a component binding here; Flutter's registry also attaches
 * ServiceAware, BroadcastReceiverAware and ContentProviderAware plugins, and can detach and
 * reattach an activity across a configuration change.
 */
public final class FlutterEngineConnectionRegistry {
    private final LinkedHashMap<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private ActivityBinding activityBinding;

    FlutterEngineConnectionRegistry(Context applicationContext, a_2 engine) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(applicationContext, engine.c);
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }

    public void removeAll() {
        detachFromActivity();
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
    }

    public ActivityBinding getActivityBinding() {
        return activityBinding;
    }

    public void attachToActivity(Activity activity, Lifecycle lifecycle) {
        detachFromActivity();
        activityBinding = new ActivityBinding(activity, lifecycle);
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }

    /**
     * With no activity attached this returns false silently, where Flutter's registry also logs an
     * error.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        for (Object listener : listeners(activityBinding == null ? null : activityBinding.permissionResultListeners)) {
            handled |= ((PermissionResultListener) listener).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return handled;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (Object listener : listeners(activityBinding == null ? null : activityBinding.activityResultListeners)) {
            handled |= ((ActivityResultListener) listener).onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }

    public void onNewIntent(Intent intent) {
        for (Object listener : listeners(activityBinding == null ? null : activityBinding.newIntentListeners)) {
            ((NewIntentListener) listener).onNewIntent(intent);
        }
    }

    public void onUserLeaveHint() {
        for (Object listener : listeners(activityBinding == null ? null : activityBinding.userLeaveHintListeners)) {
            ((UserLeaveHintListener) listener).onUserLeaveHint();
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (Object listener : listeners(activityBinding == null ? null : activityBinding.windowFocusListeners)) {
            ((t_2) listener).onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Only saving is forwarded; Flutter's registry also passes onRestoreInstanceState to its
     * listeners.
     */
    public void onSaveInstanceState(Bundle bundle) {
        for (Object listener : listeners(activityBinding == null ? null : activityBinding.saveInstanceStateListeners)) {
            ((OnSaveInstanceStateListener) listener).onSaveInstanceState(bundle);
        }
    }

    /** A copy, so a listener may remove itself while it is called. */
    private static ArrayList<Object> listeners(java.util.Set<?> set) {
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }
}
