// Stands in for camera-pipe integration's the surface recorder (obfuscated name). Only its type is named by
// the project.
package androidx.camera.camera2.impl;

public class g1_2 {
}
