// Stand-in for CameraX camera-pipe's metadata provider under its obfuscated name.
package androidx.camera.camera2.pipe.compat;

public interface j1_2 {
}
