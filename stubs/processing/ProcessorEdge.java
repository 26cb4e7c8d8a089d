// Stand-in for CameraX's SurfaceEdge: a stream between processing nodes, linked once.
package processing;

public class ProcessorEdge {
    public final StreamSpec streamSpec;
    public final boolean hasTransform;
    public final DeferredSurface surface = new DeferredSurface();
    public boolean linked;
    public boolean closed;

    public ProcessorEdge(StreamSpec streamSpec, boolean hasTransform) {
        this.streamSpec = streamSpec;
        this.hasTransform = hasTransform;
    }

    public void checkNotClosed() {
        checks.Checks.checkState("Edge is already closed.", !closed);
    }
}
