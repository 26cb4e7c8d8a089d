// Stands in for camera-pipe's FrameInfo (obfuscated name). Only its type is named by the project.
package androidx.camera.camera2.pipe.compat;

public class n_2 {
}
