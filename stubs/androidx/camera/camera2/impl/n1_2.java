// Stands in for camera-pipe integration's a use-case camera (the running camera session) (obfuscated name). Only its type is named by
// the project.
package androidx.camera.camera2.impl;

public class n1_2 {
}
