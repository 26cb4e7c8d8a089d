// Stand-in for Flutter's MotionEventTracker, under the obfuscated name the touch encoder uses: d
// is the shared instance, b the tracked events by id and c their ids in order.
package io.sentry.internal.debugmeta;

import android.util.LongSparseArray;
import android.view.MotionEvent;

import java.util.PriorityQueue;

public final class b_2 {
    public static b_2 d;
    public final Object b = new LongSparseArray<MotionEvent>();
    public final Object c = new PriorityQueue<Long>();

    public b_2(int initialCapacity) {
    }

    public android.widget.EditText e;

    public b_2(android.widget.EditText text) {
        e = text;
    }
}
