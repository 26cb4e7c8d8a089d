package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import content.Loader;

public abstract class LoaderFactory {
    public static LoaderStore createLoader(LifecycleOwner lifecycleOwner) {
        // The cast fails unless the lifecycle owner is also a ViewModelStoreOwner.
        return new LoaderStore(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
    public abstract Loader onCreateLoader(LoaderCallbacks loaderCallbacks);
}
