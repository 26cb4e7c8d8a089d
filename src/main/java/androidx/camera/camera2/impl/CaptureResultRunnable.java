/*
 * Defers a capture-completed or capture-failed callback on the field a of an r_2 as a Runnable,
 * keeping the session, request and outcome until run. Kind 0 forwards a completed result and every
 * other kind forwards a failure.
 */
package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.adapter.r_2;

public final class CaptureResultRunnable implements Runnable {

    // Selects which callback run() dispatches.
    public final int switching_field;
    /**
     * Typed as Object so one field can carry either outcome; it must be a TotalCaptureResult when
     * kind is 0 and a CaptureFailure otherwise, or run throws ClassCastException.
     */
    public final Object result;
    public final CaptureRequest request;
    public final CameraCaptureSession session;
    public final r_2 owner;

    public CaptureResultRunnable(r_2 callbackWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Object result, int kind) {
        this.switching_field = kind;
        this.owner = callbackWrapper;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                this.owner.a.onCaptureCompleted(this.session, this.request, (TotalCaptureResult) this.result);
                break;
            default:
                this.owner.a.onCaptureFailed(this.session, this.request, (CaptureFailure) this.result);
                break;
        }
    }
}
