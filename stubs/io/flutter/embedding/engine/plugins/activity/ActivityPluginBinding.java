// Stand-in for Flutter's ActivityPluginBinding, under the obfuscated method names (a…j) the
// project's implementation, app.interop.ActivityBinding, and its plugins call.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import app.devicecontrol.WindowPipPlugin;
import media.ActivityResultListener;
import media.NewIntentListener;
import media.PermissionResultListener;
import media.UserLeaveHintListener;
import savedstate.OnSaveInstanceStateListener;

public interface ActivityPluginBinding {

    Activity getActivity();

    Object getLifecycle();

    /** Adds a saved-state listener. */
    void a(OnSaveInstanceStateListener listener);

    /** Adds a permission-result listener. */
    void b(PermissionResultListener listener);

    /** Removes a new-intent listener. */
    void c(NewIntentListener listener);

    /** Removes a user-leave-hint listener. */
    void d(UserLeaveHintListener listener);

    /** Adds a new-intent listener. */
    void e(NewIntentListener listener);

    /** Removes a window-focus listener. */
    void f(WindowPipPlugin listener);

    /** Removes a saved-state listener. */
    void g(OnSaveInstanceStateListener listener);

    /** Adds a window-focus listener. */
    void h(WindowPipPlugin listener);

    /** Removes a permission-result listener. */
    void i(PermissionResultListener listener);

    /** Adds a user-leave-hint listener. */
    void j(UserLeaveHintListener listener);

    void addActivityResultListener(ActivityResultListener listener);

    void removeActivityResultListener(ActivityResultListener listener);
}
