// Stands in for CameraX's a camera's info (renamed package). Only its type is named by the project.
package camera;

public class CameraInfo {
}
