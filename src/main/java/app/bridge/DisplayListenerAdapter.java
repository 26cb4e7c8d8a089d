/*
 * Listens for display events and acts according to kind. Kind 0 fans each added, changed or
 * removed event out to an ArrayList of listeners held in target. Any other kind ignores additions
 * and removals. On a change to the default display, it recomputes a FrameScheduler's refresh
 * period and passes the new refresh rate to FlutterJNI.
 */
package app.bridge;

import android.hardware.display.DisplayManager;
import android.view.Display;

import app.display.FrameScheduler;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;

public final class DisplayListenerAdapter implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object target;
    public final DisplayManager displayManager;

    public DisplayListenerAdapter(Object target, DisplayManager displayManager, int kind) {
        this.kind = kind;
        this.target = target;
        this.displayManager = displayManager;
    }

    private void notifyAdded(int displayId) {}

    private void notifyChanged(int displayId) {}

    @Override
    public void onDisplayAdded(int displayId) {
        switch (kind) {
            case 0:
                // Kind 0 requires target to be an ArrayList of listeners; they are notified in
                // list order.
                for (DisplayManager.DisplayListener listener : (ArrayList<DisplayManager.DisplayListener>) target) {
                    listener.onDisplayAdded(displayId);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDisplayChanged(int displayId) {
        switch (kind) {
            case 0:
                // Forward only for displays that can still be looked up.
                if (displayManager.getDisplay(displayId) != null) {
                    for (DisplayManager.DisplayListener listener : (ArrayList<DisplayManager.DisplayListener>) target) {
                        listener.onDisplayChanged(displayId);
                    }
                }
                return;
            default:
                // Only changes to the default display are acted on; other display ids are ignored.
                if (displayId == Display.DEFAULT_DISPLAY) {
                    float fps = displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRefreshRate();
                    FrameScheduler frameScheduler = (FrameScheduler) target;
                    // The period is one second in nanoseconds divided by the rate, truncated by
                    // the cast. For example, 60 fps gives 16,666,666 ns and 120 fps gives
                    // 8,333,333 ns.
                    frameScheduler.refreshPeriodNanos = (long) (1000000000.0d / ((double) fps));
                    ((FlutterJNI) frameScheduler.flutterJni).setRefreshRateFPS(fps);
                }
                return;
        }
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        switch (kind) {
            case 0:
                for (DisplayManager.DisplayListener listener : (ArrayList<DisplayManager.DisplayListener>) target) {
                    listener.onDisplayRemoved(displayId);
                }
                return;
            default:
                return;
        }
    }
}
