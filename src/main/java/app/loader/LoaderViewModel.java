/*
 * Holds the LoaderInfo entries in a SparseValueArray for the lifetime of a view model. When the
 * view model is cleared, each loader is cancelled, abandoned, detached, reset and unregistered,
 * and the array is then emptied.
 */
package app.loader;

import app.collect.SparseValueArray;

import androidx.lifecycle.ViewModel;

import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

public class LoaderViewModel extends ViewModel {
    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory();
    public boolean cleared = false;
    public final SparseValueArray loaderInfos = new SparseValueArray();
    @Override
    public final void onCleared() {
        super.onCleared();
        SparseValueArray infos = this.loaderInfos;
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            LoaderInfo loaderInfo = (LoaderInfo) infos.valueAt(i);
            Loader loader = loaderInfo.loader;
            loader.cancelLoad();
            loader.abandon();
            LoaderObserver loaderObserver = loaderInfo.observer;
            if (loaderObserver != null) {
                loaderInfo.j(loaderObserver);
                // onLoaderReset is called only for callbacks that already received data. An
                // observer that never got a result is removed without a reset notice.
                if (loaderObserver.delivered) {
                    LoaderCallbacks loaderCallbacks = loaderObserver.callback;
                    Loader observedLoader = loaderObserver.loader;
                    loaderCallbacks.onLoaderReset(observedLoader);
                }
            }
            // The listener is unregistered before reset, so the reset cannot report a completion
            // back to this LoaderInfo.
            loader.unregisterListener(loaderInfo);
            loader.reset();
        }
        // Empties the array in place by nulling every slot up to count, which releases the
        // LoaderInfo references, then zeroing count and clearing the garbage flag.
        int count = infos.count;
        Object[] values = infos.values;
        for (int j = 0; j < count; j++) {
            values[j] = null;
        }
        infos.count = 0;
        infos.garbage = false;
    }
}
