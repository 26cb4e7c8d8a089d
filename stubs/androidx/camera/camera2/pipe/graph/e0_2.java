// Stands in for camera-pipe's graph telemetry (obfuscated name). Only its type is named by the
// project.
package androidx.camera.camera2.pipe.graph;

public class e0_2 {
}
