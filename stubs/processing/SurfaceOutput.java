// Stand-in for CameraX's SurfaceOutput, under the name the project uses.
package processing;

public interface SurfaceOutput {
}
