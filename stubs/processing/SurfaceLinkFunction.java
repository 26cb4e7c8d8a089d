// Stand-in for CameraX's edge-linking step: what a linked surface is made from.
package processing;

import transform.CameraInputInfo;

public class SurfaceLinkFunction {
    public final ProcessorEdge edge;
    public final DeferredSurface surface;
    public final int format;
    public final CameraInputInfo primary;
    public final CameraInputInfo secondary;

    public SurfaceLinkFunction(ProcessorEdge edge, DeferredSurface surface, int format, CameraInputInfo primary, CameraInputInfo secondary) {
        this.edge = edge;
        this.surface = surface;
        this.format = format;
        this.primary = primary;
        this.secondary = secondary;
    }
}
