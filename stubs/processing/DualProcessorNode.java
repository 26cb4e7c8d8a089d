// Stand-in for CameraX's DualSurfaceProcessorNode.
package processing;

public class DualProcessorNode {
}
