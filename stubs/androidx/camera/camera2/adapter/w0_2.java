// Stands in for camera-pipe integration's ZoomValue (obfuscated name): a zoom ratio inside its
// camera's range.
package androidx.camera.camera2.adapter;

public final class w0_2 {
    public final float zoomRatio;
    public final float minZoomRatio;
    public final float maxZoomRatio;
    /** The linear zoom (0 to 1) the zoom was set with, or null. */
    public final Float linearZoom;

    public w0_2(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.linearZoom = null;
    }

    /** A zoom set as a linear value (0 to 1), which then stands for itself. */
    public w0_2(float linearZoom, float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.linearZoom = linearZoom;
    }
}
