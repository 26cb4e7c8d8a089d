// Stands in for CameraX core's UseCaseConfigFactory (obfuscated name). Only its type is named by
// the project.
package androidx.camera.core.impl;

public interface c3_2 {
}
