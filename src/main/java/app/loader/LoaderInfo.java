/*
 * Bridges one Loader to an observable value. The loader reports results to onLoadComplete, which
 * publishes them as the current value, while g and h start and stop the loader. The class
 * remembers one owner and observer pair so that reattachObserver can register them again. Its
 * override of j forgets that pair once an observer is removed.
 */
package app.loader;

import android.os.Looper;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.g0_2;

import androidx.loader.content.Loader;
import androidx.loader.content.Loader.OnLoadCompleteListener;

public final class LoaderInfo extends g0_2 implements OnLoadCompleteListener {
    public LifecycleOwner owner;
    public LoaderObserver observer;
    public final Loader loader;

    public LoaderInfo(Loader loader) {
        this.loader = loader;
        // Registers as the loader's completion listener under id 0, the same id shown as "#0" in
        // toString. LoaderViewModel.onCleared unregisters it again.
        loader.registerListener(0, this);
    }

    @Override
    public final void onLoadComplete(Loader loader, Object data) {
        // setValue is used only on the main looper's thread; results arriving on any other thread
        // go through postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(data);
        } else {
            postValue(data);
        }
    }

    @Override // androidx.lifecycle.g0_2
    public final void g() {
        this.loader.startLoading();
    }

    @Override // androidx.lifecycle.g0_2
    public final void h() {
        this.loader.stopLoading();
    }

    @Override // androidx.lifecycle.g0_2
    public final void j(Observer target) {
        super.j(target);
        this.owner = null;
        this.observer = null;
    }

    // Detaches the current observer and registers it again with its owner.
    public final void reattachObserver() {
        LifecycleOwner lifecycleOwner = this.owner;
        LoaderObserver loaderObserver = this.observer;
        // Does nothing until both fields are set, and also after j has cleared them.
        if (lifecycleOwner == null || loaderObserver == null) {
            return;
        }
        // Calls super.j instead of this class's j, so the remembered owner and observer survive
        // the removal and can be passed to e for re-registration.
        super.j(loaderObserver);
        e(lifecycleOwner, loaderObserver);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #0 : ");
        Class<?> cls = this.loader.getClass();
        sb.append(cls.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(cls)));
        sb.append("}}");
        return sb.toString();
    }
}
