// Stand-in for an R8 merged runnable filed under this name; kind 10 hands a typeface to a font
// callback.
package m0;

import android.graphics.Typeface;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final androidx.core.provider.FontsContractCompat.FontRequestCallback callback;
    public final Typeface typeface;

    public CallbackTask(int kind, androidx.core.provider.FontsContractCompat.FontRequestCallback callback, Typeface typeface) {
        this.kind = kind;
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
