// Stands in for camera-pipe's SystemTimeSource (obfuscated name): the monotonic clock camera events
// are stamped with.
package androidx.camera.camera2.pipe.core;

import android.os.SystemClock;

public final class o_2 {
    /** Nanoseconds since boot, deep sleep included. */
    public long now() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
