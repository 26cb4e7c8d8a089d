// Stands in for the shipped app's renamed API 28 helper class androidx.camera.camera2.pipe.compat.t_2 (R8-merged; no jar holds it).
package androidx.camera.camera2.pipe.compat;

import android.database.CursorWindow;

public final class t_2 {

    /** A cursor window of the given size (the API 28 constructor). */
    public static CursorWindow b(long windowSizeBytes) {
        return new CursorWindow(null, windowSizeBytes);
    }
}
