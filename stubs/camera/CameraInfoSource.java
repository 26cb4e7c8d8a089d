// Stands in for CameraX's the camera info provider (renamed package). Only its type is named by the project.
package camera;

public class CameraInfoSource {
}
