/*
 * Defers a per-frame callback on RequestCallbacks as a Runnable. Kind 0 reports a frame result and
 * any other kind reports frame completion, each with the same request, timestamp and n_2 session
 * captured at construction.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.compat.n_2;

import pipeline.RequestCallbacks;
import pipeline.RequestInfo;

public final class CaptureSequenceRunnable implements Runnable {

    // Selects which callback run() dispatches.
    public final int switching_field;
    public final n_2 session;
    public final long timestamp;
    public final RequestInfo request;
    public final RequestCallbacks owner;

    public CaptureSequenceRunnable(RequestCallbacks owner, RequestInfo request, long timestamp, n_2 session, int kind) {
        this.switching_field = kind;
        this.owner = owner;
        this.request = request;
        this.timestamp = timestamp;
        this.session = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                this.owner.onFrameResult(this.request, this.timestamp, this.session);
                return;
            default:
                // Any kind other than 0 is treated as completion, so a wrong kind silently reports
                // the frame as complete.
                this.owner.onFrameComplete(this.request, this.timestamp, this.session);
                return;
        }
    }
}
