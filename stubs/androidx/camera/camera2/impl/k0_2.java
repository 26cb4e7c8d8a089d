// Stands in for camera-pipe integration's the adapter's camera callback (obfuscated name). Only its type is named by
// the project.
package androidx.camera.camera2.impl;

public class k0_2 {
}
