// Stands in for CameraX's camera configuration provider (renamed package). Only its type is named
// by the project.
package setup;

public class CameraConfigSource {
}
