// Stand-in for CameraX's DualSurfaceProcessorNode: the processor it hands outputs to.
package nodes;

public final class DualProcessorHolder {
    public final Object processor;

    public DualProcessorHolder(Object processor) {
        this.processor = processor;
    }
}
