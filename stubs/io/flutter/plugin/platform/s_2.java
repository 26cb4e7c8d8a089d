// Stand-in for Flutter's PlatformViewsController: l holds the platform views by id, and w is its
// channel handler, whose k disposes one.
package io.flutter.plugin.platform;

import android.util.SparseArray;

public final class s_2 {
    public final SparseArray<Object> l = new SparseArray<>();
    public final Handler w = new Handler();
    /** The flag a posted task clears with e(false). */
    public boolean flag;

    public void e(boolean value) {
        flag = value;
    }

    public final class Handler {
        /** Disposes the platform view {@code viewId}. */
        public void k(int viewId) {
            l.remove(viewId);
        }
    }
}
