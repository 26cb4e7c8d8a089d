/*
 * Holds a video usage counter that starts at 0 and ignores capture events. reset puts the counter
 * back to 0 and writes a debug line when the check made through f_2.J for tag CXCP passes.
 */
package androidx.camera.camera2.impl;

import android.util.Log;

import javax.inject.Inject;

import util.atomic.AtomicCounter;
import atomics.AtomicFactory;

public final class VideoUsageTracker implements CameraResettable {
    public final AtomicCounter videoUsage;

    @Inject
    public VideoUsageTracker() {
        this.videoUsage = AtomicFactory.atomicInt(0);
    }

    @Override
    public final void onCaptureEvent(n1_2 event) {
    }

    @Override
    public final void reset() {
        this.videoUsage.b = 0;
        if (org.slf4j.helpers.f_2.J(Log.DEBUG, "CXCP")) {
            Log.d("CXCP", "reset: videoUsage = 0");
        }
    }
}
