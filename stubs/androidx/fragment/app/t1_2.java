// Stand-in for the fragment library's FragmentTransition under its obfuscated name: a() tells the
// entering fragment's shared-element callback (the leaving one's on a pop) that the transition ended.
package androidx.fragment.app;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.app.SharedElementCallback;

import java.util.ArrayList;
import java.util.List;

public final class t1_2 {
    private t1_2() {
    }

    public static void a(Fragment inFragment, Fragment outFragment, boolean isPop, ArrayMap<String, View> sharedElements) {
        SharedElementCallback callback = isPop ? outFragment.getEnterTransitionCallback() : inFragment.getEnterTransitionCallback();
        if (callback == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        List<View> views = new ArrayList<>();
        if (sharedElements != null) {
            for (int i = 0; i < sharedElements.size(); i++) {
                names.add(sharedElements.keyAt(i));
                views.add(sharedElements.valueAt(i));
            }
        }
        callback.onSharedElementEnd(names, views, null);
    }
}
