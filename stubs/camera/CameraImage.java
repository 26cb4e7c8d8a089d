// Stands in for CameraX's an image from the camera (ImageProxy) (renamed package). Only its type is named by the project.
package camera;

public class CameraImage {
}
