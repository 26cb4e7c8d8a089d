/*
 * Implementers receive capture events and can be put back to an initial state through reset.
 */
package androidx.camera.camera2.impl;

public interface CameraResettable {
    void onCaptureEvent(n1_2 event);

    void reset();
}
