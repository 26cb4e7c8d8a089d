// Stands in for CameraX core's SessionConfig.Builder (obfuscated name). Only its type is named
// by the project.
package androidx.camera.core.impl;

public class k2_2 {
}
