// Stands in for CameraX's DisplayInfoManager (obfuscated name): the one shared cache (k) of the
// display and preview size (d, f), guarded by c and cleared when displays change.
package androidx.camera.camera2.impl;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

public final class j0_2 {
    public static volatile j0_2 k;

    public final Context context;
    public final Object c = new Object();
    public volatile Display d;
    public volatile Object f;

    public j0_2(Context context) {
        this.context = context;
    }

    /** The default display, cached until a display change clears it. */
    public Display getDisplay() {
        synchronized (c) {
            if (d == null) {
                d = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
            }
            return d;
        }
    }
}
