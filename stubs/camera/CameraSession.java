// Stands in for CameraX's a camera session configuration (renamed package). Only its type is named by the project.
package camera;

public class CameraSession {
}
