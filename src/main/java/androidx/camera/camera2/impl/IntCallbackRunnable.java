/*
 * Defers one of two calls on an s_2 as a Runnable, each taking the state converted through k_2.c.
 * Kind 0 calls e, and any other kind calls a.
 */
package androidx.camera.camera2.impl;

import pipeline.RequestInfo;

public final class IntCallbackRunnable implements Runnable {

    // Selects which callback run() dispatches.
    public final int switching_field;
    public final androidx.camera.core.impl.s_2 target;
    public final RequestInfo state;

    public IntCallbackRunnable(androidx.camera.core.impl.s_2 target, k_2 converter, RequestInfo state, int kind) {
        this.switching_field = kind;
        this.target = target;
        this.state = state;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // Conversion happens when run executes, not at construction, so it reflects the
                // RequestInfo as it is at that moment.
                this.target.e(k_2.c(this.state));
                break;
            default:
                this.target.a(k_2.c(this.state));
                break;
        }
    }
}
