// Stands in for camera-pipe integration's camera properties (obfuscated name) as the zoom state reads
// them: the zoom range (b, c) and the current zoom value (d, made on first use).
package androidx.camera.camera2.impl;

import androidx.camera.camera2.adapter.w0_2;
import kotlin.Lazy;

public final class c2_2 {
    public final float b;
    public final float c;
    public final Lazy d;

    public c2_2(float minZoomRatio, float maxZoomRatio, Lazy zoomValue) {
        this.b = minZoomRatio;
        this.c = maxZoomRatio;
        this.d = zoomValue;
    }
}
