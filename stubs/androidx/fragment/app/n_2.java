// Stand-in for the fragment library's shared-element transition info under its obfuscated name:
// o says whether it is a pop, n maps names to the shared views.
package androidx.fragment.app;

import android.view.View;

import androidx.collection.ArrayMap;

public final class n_2 {
    public final boolean o;
    public final ArrayMap<String, View> n;

    public n_2(boolean isPop, ArrayMap<String, View> sharedElements) {
        this.o = isPop;
        this.n = sharedElements;
    }
}
