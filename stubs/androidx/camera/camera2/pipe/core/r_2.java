// Stand-in for CameraX camera-pipe's Threads under its obfuscated name.
package androidx.camera.camera2.pipe.core;

public class r_2 {
}
