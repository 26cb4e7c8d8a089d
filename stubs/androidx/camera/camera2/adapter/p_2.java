// Stands in for camera-pipe integration's UseCaseCameraConfig (obfuscated name): the configuration
// a use-case camera's graph is built from. Only its type is named by the project.
package androidx.camera.camera2.adapter;

public class p_2 {
}
