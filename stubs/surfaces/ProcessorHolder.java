// Stand-in for CameraX's SurfaceProcessorNode: the processor it hands outputs to.
package surfaces;

public final class ProcessorHolder {
    public final Object processor;

    public ProcessorHolder(Object processor) {
        this.processor = processor;
    }
}
