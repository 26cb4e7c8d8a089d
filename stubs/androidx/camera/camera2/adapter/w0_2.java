// Stands in for camera-pipe integration's ZoomValue (obfuscated name): a zoom ratio inside its
// camera's range.
package androidx.camera.camera2.adapter;

public final class w0_2 {
    public final float zoomRatio;
    public final float minZoomRatio;
    public final float maxZoomRatio;

    public w0_2(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }
}
