// Stand-in for CameraX's SurfaceProcessorNode.OutSurfaceConfig: the use-case target it feeds.
package processing;

public final class OutputSpec {
    public final int target;

    public OutputSpec(int target) {
        this.target = target;
    }
}
