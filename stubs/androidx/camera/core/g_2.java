// Stands in for CameraX core's UseCase under its obfuscated name: a preview, capture or analysis use
// case. Only its type is named by the project.
package androidx.camera.core;

public abstract class g_2 {
}
