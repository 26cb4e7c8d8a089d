// Stand-in for CameraX camera-pipe's session settings.
package camera;

public class CameraSettings {
}
