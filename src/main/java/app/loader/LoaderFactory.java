/*
 * Builds a LoaderStore from a lifecycle owner and that owner's view model store, and leaves loader
 * creation to subclasses.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

public abstract class LoaderFactory {
    public static LoaderStore createLoader(LifecycleOwner lifecycleOwner) {
        // The cast requires the owner to also be a ViewModelStoreOwner, or this throws
        // ClassCastException.
        return new LoaderStore(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
    public abstract Loader onCreateLoader(LoaderCallbacks loaderCallbacks);
}
