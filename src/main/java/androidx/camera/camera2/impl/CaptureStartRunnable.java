/*
 * Defers a capture-started notice as a Runnable, keeping the session, request, timestamp and frame
 * number. Kind 0 calls onCaptureStarted on the field a of the r_2, and any other kind hands that
 * same field and the same four values to r0_2.n instead.
 */
package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.adapter.r_2;

public final class CaptureStartRunnable implements Runnable {

    // Selects which callback run() dispatches.
    public final int switching_field;
    public final long frameNumber;
    public final CaptureRequest request;
    public final CameraCaptureSession session;
    public final long timestamp;
    public final r_2 owner;

    public CaptureStartRunnable(r_2 callbackWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber, int kind) {
        this.switching_field = kind;
        this.owner = callbackWrapper;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.timestamp = timestamp;
        this.frameNumber = frameNumber;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                this.owner.a.onCaptureStarted(this.session, this.request, this.timestamp, this.frameNumber);
                break;
            default:
                // The arguments match case 0, but they go through the static helper with the
                // callback object passed first.
                androidx.camera.core.impl.r0_2.n(this.owner.a, this.session, this.request, this.timestamp, this.frameNumber);
                break;
        }
    }
}
