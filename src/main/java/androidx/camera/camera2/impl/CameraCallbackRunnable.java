/*
 * Defers one of three sequence callbacks on a RequestCallbacks owner as a Runnable, so the call
 * can be handed to an executor or handler. The kind fixed at construction picks the callback, and
 * the same RequestInfo is passed in every case.
 */
package androidx.camera.camera2.impl;

import pipeline.RequestCallbacks;
import pipeline.RequestInfo;

public final class CameraCallbackRunnable implements Runnable {

    // Selects which callback run() dispatches.
    public final int switching_field;
    public final RequestCallbacks owner;
    public final RequestInfo argument;

    public CameraCallbackRunnable(RequestCallbacks owner, RequestInfo argument, int kind) {
        this.switching_field = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                this.owner.onSequenceCreated(this.argument);
                break;
            case 1:
                this.owner.onSequenceSubmitted(this.argument);
                break;
            // Every kind other than 0 and 1 lands here, so an unexpected value reports the
            // sequence as aborted.
            default:
                this.owner.onSequenceAborted(this.argument);
                break;
        }
    }
}
