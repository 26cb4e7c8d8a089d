/*
 * Drives LoaderFactory, LoaderStore and LoaderInfo under Robolectric, using a loader and callbacks
 * that log each lifecycle step into a shared list. install places a LoaderInfo straight into the
 * store's view model map. The tests then clear the activity's ViewModelStore or destroy the
 * activity, and compare the logged steps. A lifecycle owner that is not a ComponentActivity must
 * make createLoader throw ClassCastException.
 */
package app.loader;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoaderViewModelTest {

    /**
     * The list is static so the nested loader and callbacks can write to it. Because it outlives a
     * single test, each test clears it first.
     */
    static final List<String> events = new ArrayList<>();

    static class RecordingLoader extends Loader<Object> {
        RecordingLoader(Context context) { super(context); }
        @Override protected void onStartLoading() { events.add("start"); }
        @Override protected void onStopLoading() { events.add("stop"); }
        @Override protected void onReset() { events.add("reset"); }
    }

    static class Callbacks implements LoaderCallbacks<Object> {
        /**
         * install puts the loader into the map directly, so the tests do not rely on this
         * callback.
         */
        @Override public Loader<Object> onCreateLoader(int id, Bundle args) { return null; }
        @Override public void onLoadFinished(Loader<Object> loader, Object data) { events.add("finished " + data); }
        @Override public void onLoaderReset(Loader<Object> loader) { events.add("loaderReset"); }
    }

    /**
     * Builds a RecordingLoader, registers it under the given id in the store's view model, sets
     * its owner and observer, and hands both to info.e. By the time install returns, start has
     * been logged.
     */
    private static LoaderInfo install(ComponentActivity activity, int id) {
        LoaderStore store = LoaderFactory.createLoader(activity);
        RecordingLoader loader = new RecordingLoader(activity);
        LoaderInfo info = new LoaderInfo(loader);
        store.viewModel.loaderInfos.put(id, info);
        info.owner = activity;
        info.observer = new LoaderObserver(loader, new Callbacks());
        info.e(activity, info.observer);
        return info;
    }

    @Test
    public void resultsReachTheObserverAndClearingResetsLoaders() {
        events.clear();
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        LoaderInfo info = install(controller.get(), 0);
        info.loader.deliverResult("rows");
        // The log holds start, then the delivery of rows to the callbacks.
        assertEquals(List.of("start", "finished rows"), events);
        // Installs a second loader under id 1, which never delivers a result.
        install(controller.get(), 1);

        events.clear();
        // Clearing the store stops and resets both loaders, but only the first, which delivered
        // data, also gets loaderReset. The log is therefore stop, loaderReset, reset for the first
        // loader, then stop, reset for the second.
        controller.get().getViewModelStore().clear();
        assertEquals(List.of("stop", "loaderReset", "reset", "stop", "reset"), events);
        assertTrue(info.loader.isReset());
        // The cleared info has dropped its owner. A fresh activity's store starts with no loaders.
        assertNull(info.owner);
        assertEquals(0, LoaderFactory.createLoader(Robolectric.buildActivity(ComponentActivity.class).setup().get()).viewModel.loaderInfos.size());
    }

    @Test
    public void destroyedOwnerDropsTheObserverFirstSoNoResetCallbackAndOwnerMustKeepViewModels() {
        events.clear();
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        LoaderInfo info = install(controller.get(), 3);
        info.loader.deliverResult("rows");
        events.clear();
        // Destroying the activity detaches the observer before the loader is reset, so only stop
        // and reset are logged and onLoaderReset is never called.
        controller.pause().stop().destroy();
        assertEquals(List.of("stop", "reset"), events);
        info.reattachObserver();

        LifecycleOwner plainOwner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        // A plain LifecycleOwner is not a ViewModelStoreOwner, and createLoader fails on it with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> LoaderFactory.createLoader(plainOwner));
    }
}
