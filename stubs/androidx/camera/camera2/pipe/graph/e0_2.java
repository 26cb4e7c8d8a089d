// Stand-in for CameraX camera-pipe's graph listener under its obfuscated name.
package androidx.camera.camera2.pipe.graph;

public class e0_2 {
}
