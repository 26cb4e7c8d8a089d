/*
 * Forwards display added, changed and removed events to an owner picked by kind. Kind 0 clears the
 * fields d and f of a j0_2 under its lock c on every event, so later readers see them unset. Any
 * other kind reacts only to changes: it forwards the rotation to an optional callback and posts an
 * orientation change to the main thread when the orientation differs from the last one seen.
 */
package androidx.camera.camera2.impl;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {

    // Selects which owner the display events are forwarded to.
    public final int switching_field;
    public final Object owner;

    public DisplayChangeListener(Object owner, int kind) {
        this.switching_field = kind;
        this.owner = owner;
    }

    private final void onDisplayEvent(int displayId) {
    }

    private final void onDisplayUpdate(int displayId) {
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        switch (this.switching_field) {
            case 0:
                j0_2 displayInfo = (j0_2) this.owner;
                // Clearing both fields under the lock on c keeps a reader that takes the same lock
                // from seeing only one of them cleared.
                synchronized (displayInfo.c) {
                    displayInfo.d = null;
                    displayInfo.f = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        switch (this.switching_field) {
            case 0:
                j0_2 displayInfo = (j0_2) this.owner;
                synchronized (displayInfo.c) {
                    displayInfo.d = null;
                    displayInfo.f = null;
                }
                break;
            default:
                dev.steenbakker.mobile_scanner.c_2 scanner = (dev.steenbakker.mobile_scanner.c_2) this.owner;
                // The rotation callback in d is optional, and when present it is called on every
                // change event, even when the orientation has not changed.
                com.stripe.paymentcollection.metrics.c_2 rotationCallback = scanner.d;
                if (rotationCallback != null) {
                    rotationCallback.invoke(scanner.a().getRotation());
                }
                PlatformChannel.DeviceOrientation orientation = scanner.b();
                // The cached orientation in c is updated before posting, so repeated change events
                // with the same orientation post nothing; the posted a_2 gets kind 2, the scanner
                // and the new orientation.
                if (orientation != scanner.c) {
                    scanner.c = orientation;
                    new Handler(Looper.getMainLooper())
                            .post(new dev.steenbakker.mobile_scanner.a_2(2, scanner, orientation));
                }
                break;
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        switch (this.switching_field) {
            case 0:
                j0_2 displayInfo = (j0_2) this.owner;
                synchronized (displayInfo.c) {
                    displayInfo.d = null;
                    displayInfo.f = null;
                }
                break;
            default:
                break;
        }
    }
}
