/*
 * Forwards each changed value to the callbacks' onLoadFinished for its loader. It also records
 * that at least one result was delivered, which LoaderViewModel checks before calling
 * onLoaderReset.
 */
package app.loader;

import androidx.lifecycle.Observer;

import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

public final class LoaderObserver implements Observer {
    public final Loader loader;
    public final LoaderCallbacks callback;
    public boolean delivered = false;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object data) {
        // The flag is set before the callback runs, so it stays true even if onLoadFinished
        // throws.
        this.delivered = true;
        this.callback.onLoadFinished(this.loader, data);
    }

    @Override
    public final String toString() {
        return this.callback.toString();
    }

    public LoaderObserver(Loader loader, LoaderCallbacks callbacks) {
        this.loader = loader;
        this.callback = callbacks;
    }
}
