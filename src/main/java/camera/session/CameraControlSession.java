/*
 * Binds a shared ControlState to the current camera session and winds it down when the control
 * goes inactive. b stores the new session; a null session only detaches. For a non-null session, b
 * runs the updater over the state, applies config.e and tells the state the camera changed. reset
 * fails any pending or queued signal with OperationCanceledException under the state's lock, then
 * runs the updater's b again; it leaves session as it was.
 */
package camera.session;

import androidx.camera.camera2.impl.f0_2;
import androidx.camera.camera2.impl.i1_2;
import androidx.camera.camera2.impl.n1_2;
import androidx.camera.camera2.impl.z1_2;
import androidx.camera.core.CameraControl;

import control.ControlState;

import kotlinx.coroutines.CompletableDeferred;

public final class CameraControlSession implements i1_2 {

    /**
     * Holds the last value passed to b, null included; reset does not clear it.
     */
    public n1_2 session;

    public final ControlState controlState;
    public final z1_2 config;
    public final f0_2 controlUpdater;

    public CameraControlSession(ControlState controlState,
                                z1_2 config,
                                f0_2 controlUpdater) {
        this.controlState = controlState;
        this.config = config;
        this.controlUpdater = controlUpdater;
    }

    @Override
    public final void b(n1_2 object) {
        this.session = object;
        // A null session is still stored, but nothing is applied to the state and no camera change
        // is reported.
        if (object == null) {
            return;
        }

        final f0_2 controlUpdater = this.controlUpdater;
        final ControlState controlState = this.controlState;
        // The updater is run over the state before config.e is applied and before onCameraChanged
        // sees the new session.
        controlUpdater.b(controlState);
        controlUpdater.a(controlState, config.e);
        controlState.onCameraChanged(object, false);
    }

    @Override
    public final void reset() {
        final ControlState controlState = this.controlState;

        synchronized (controlState.lock) {
            CompletableDeferred signal = controlState.pendingSignal;
            if (signal != null) {
                // Each signal field is cleared before its deferred is failed, so a second reset
                // finds null and fails nothing.
                controlState.pendingSignal = null;
                signal.completeExceptionally(
                        new CameraControl.OperationCanceledException("The camera control has became inactive."));
            }
            signal = controlState.queuedSignal;
            if (signal != null) {
                controlState.queuedSignal = null;
                signal.completeExceptionally(
                        new CameraControl.OperationCanceledException("The camera control has became inactive."));
            }
        }

        // Runs outside the lock, after both waiters have already been failed.
        controlUpdater.b(controlState);
    }
}
