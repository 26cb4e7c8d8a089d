// Stands in for mobile_scanner's DeviceOrientationListener (obfuscated name): a reads the display, b
// turns its rotation into Flutter's DeviceOrientation, c is the last orientation sent, d the rotation
// callback; orientation changes go to Dart on the scanner's event channel.
package dev.steenbakker.mobile_scanner;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.Surface;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import java.util.HashMap;
import java.util.Map;
import messaging.Messenger;

public final class c_2 {
    public static final String EVENT_CHANNEL = "dev.steenbakker.mobile_scanner/scanner/event";

    public final Context context;
    public final Messenger messenger;
    public PlatformChannel.DeviceOrientation c;
    public com.stripe.paymentcollection.metrics.c_2 d;

    public c_2(Context context, Messenger messenger) {
        this.context = context;
        this.messenger = messenger;
    }

    public Display a() {
        return ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
    }

    public PlatformChannel.DeviceOrientation b() {
        switch (a().getRotation()) {
            case Surface.ROTATION_90:
                return PlatformChannel.DeviceOrientation.LANDSCAPE_LEFT;
            case Surface.ROTATION_180:
                return PlatformChannel.DeviceOrientation.PORTRAIT_DOWN;
            case Surface.ROTATION_270:
                return PlatformChannel.DeviceOrientation.LANDSCAPE_RIGHT;
            default:
                return PlatformChannel.DeviceOrientation.PORTRAIT_UP;
        }
    }

    /** Sends the new orientation to Dart as a scanner event. */
    public void onOrientationChanged(PlatformChannel.DeviceOrientation orientation) {
        Map<String, Object> event = new HashMap<>();
        event.put("name", "orientationChanged");
        event.put("orientation", orientation.encodedName);
        messenger.send(EVENT_CHANNEL, event, null);
    }
}
