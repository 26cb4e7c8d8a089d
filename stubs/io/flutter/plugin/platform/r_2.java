// Stand-in for Flutter's second PlatformViewsController: i holds its platform views by id, and q
// is its channel handler, whose k disposes one.
package io.flutter.plugin.platform;

import android.util.SparseArray;

public final class r_2 {
    public final SparseArray<Object> i = new SparseArray<>();
    public final Handler q = new Handler();

    public final class Handler {
        /** Disposes the platform view {@code viewId}. */
        public void k(int viewId) {
            i.remove(viewId);
        }
    }
}
