/*
 * Collects the listeners meant for Android activity callbacks, with one HashSet per callback kind,
 * next to the Activity and a HiddenLifecycleReference that wraps the given Lifecycle. Each of the
 * six kinds has one method that adds to its set and one that removes from it, so a listener must
 * be removed through the pair that added it. The class only stores listeners and never calls them;
 * the sets are public for other code to read.
 */
package app.interop;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import app.devicecontrol.WindowPipPlugin;
import media.ActivityResultListener;
import media.NewIntentListener;
import media.PermissionResultListener;
import media.UserLeaveHintListener;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

import java.util.HashSet;

import savedstate.OnSaveInstanceStateListener;

public final class ActivityBinding implements ActivityPluginBinding {

    public final Activity activity;
    /**
     * Built once in the constructor, so every getLifecycle call returns this same wrapper
     * instance.
     */
    public final HiddenLifecycleReference lifecycle;

    /**
     * These are raw HashSets, so adding the same listener twice keeps one entry and a single
     * remove drops it. Removing a listener that is not present does nothing. h fills this set and
     * f empties it.
     */
    public final HashSet windowFocusListeners;
    public final HashSet activityResultListeners;
    public final HashSet newIntentListeners;
    public final HashSet userLeaveHintListeners;
    public final HashSet saveInstanceStateListeners;
    public final HashSet permissionResultListeners;

    public ActivityBinding(Activity activity, Lifecycle lifecycle) {
        this.windowFocusListeners = new HashSet();
        this.activityResultListeners = new HashSet();
        this.newIntentListeners = new HashSet();
        this.userLeaveHintListeners = new HashSet();
        this.permissionResultListeners = new HashSet();
        this.saveInstanceStateListeners = new HashSet();
        this.activity = activity;
        this.lifecycle = new HiddenLifecycleReference(lifecycle);
    }

    /**
     * Paired with g: a adds a save-state listener and g removes it from the same set.
     */
    @Override
    public void a(OnSaveInstanceStateListener listener) {
        saveInstanceStateListeners.add(listener);
    }

    @Override
    public void b(PermissionResultListener listener) {
        // Permission-result listeners are stored in permissionResultListeners, and i removes them
        // from the same set.
        permissionResultListeners.add(listener);
    }

    /**
     * Undoes e; both work on newIntentListeners.
     */
    @Override
    public void c(NewIntentListener listener) {
        newIntentListeners.remove(listener);
    }

    /**
     * Undoes j; both work on userLeaveHintListeners.
     */
    @Override
    public void d(UserLeaveHintListener listener) {
        userLeaveHintListeners.remove(listener);
    }

    @Override
    public void e(NewIntentListener listener) {
        newIntentListeners.add(listener);
    }

    @Override
    public void f(WindowPipPlugin listener) {
        windowFocusListeners.remove(listener);
    }

    @Override
    public void g(OnSaveInstanceStateListener listener) {
        saveInstanceStateListeners.remove(listener);
    }

    @NonNull
    @Override
    public Activity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    public HiddenLifecycleReference getLifecycle() {
        return lifecycle;
    }

    /**
     * Paired with f on windowFocusListeners, which takes WindowPipPlugin values here.
     */
    @Override
    public void h(WindowPipPlugin listener) {
        windowFocusListeners.add(listener);
    }

    @Override
    public void i(PermissionResultListener listener) {
        permissionResultListeners.remove(listener);
    }

    @Override
    public void j(UserLeaveHintListener listener) {
        userLeaveHintListeners.add(listener);
    }

    @Override
    public void addActivityResultListener(ActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    @Override
    public void removeActivityResultListener(ActivityResultListener listener) {
        activityResultListeners.remove(listener);
    }

}
