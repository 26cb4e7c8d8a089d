// Stands in for CameraX core's TagBundle (obfuscated name). Only its type is named
// by the project.
package androidx.camera.core.impl;

public class y2 {
}
