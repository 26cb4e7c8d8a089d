// Stand-in for CameraX camera-pipe's capture session factory's result: what a session is built from.
package androidx.camera.camera2.pipe.compat;

import android.util.Size;

import androidx.camera.camera2.pipe.core.r_2;
import androidx.camera.camera2.pipe.graph.e0_2;

import camera.CameraSettings;

import java.util.Map;

public class z0_2 {
    public final o1 device;
    public final r_2 threads;
    public final int flags;
    public final Map streams;
    public final Map outputs;
    public final e0_2 graphListener;
    public final CameraSettings settings;
    public final boolean supported;

    public z0_2(o1 device, r_2 threads, int flags, Map streams, Map outputs, e0_2 graphListener, CameraSettings settings, boolean supported) {
        this.device = device;
        this.threads = threads;
        this.flags = flags;
        this.streams = streams;
        this.outputs = outputs;
        this.graphListener = graphListener;
        this.settings = settings;
        this.supported = supported;
    }
}
