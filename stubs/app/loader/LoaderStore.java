// Stands in for androidx.loader's LoaderManagerImpl under the renamed package: binds a lifecycle
// owner to the LoaderViewModel kept in its ViewModelStore.
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class LoaderStore {

    public final LifecycleOwner lifecycleOwner;
    public final LoaderViewModel viewModel;

    public LoaderStore(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = new ViewModelProvider(viewModelStore, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }
}
