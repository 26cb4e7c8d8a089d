// Stands in for camera-pipe integration's the adapter's reporter (obfuscated name). Only its type is named by
// the project.
package androidx.camera.camera2.impl;

public class s0_2 {
}
