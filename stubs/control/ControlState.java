// Stands in for camera-pipe integration's control state (renamed package): the signals waiting on a
// control (pending, queued), guarded by lock, and the camera it is bound to.
package control;

import androidx.camera.camera2.impl.n1_2;
import kotlinx.coroutines.CompletableDeferred;

public class ControlState {
    public final Object lock = new Object();
    public CompletableDeferred pendingSignal;
    public CompletableDeferred queuedSignal;
    public n1_2 camera;

    public void onCameraChanged(n1_2 camera, boolean isRestart) {
        this.camera = camera;
    }
}
