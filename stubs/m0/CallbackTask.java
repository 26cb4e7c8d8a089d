// Stand-in for an R8 merged runnable filed under this name; kind 10 hands a typeface to a font
// callback.
package m0;

import android.graphics.Typeface;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final q1.FontCallback callback;
    public final Typeface typeface;

    public CallbackTask(int kind, q1.FontCallback callback, Typeface typeface) {
        this.kind = kind;
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
