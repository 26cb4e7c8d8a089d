// Stand-in for CameraX camera-pipe's camera device under its obfuscated name.
package androidx.camera.camera2.pipe.compat;

public class o1 {
}
