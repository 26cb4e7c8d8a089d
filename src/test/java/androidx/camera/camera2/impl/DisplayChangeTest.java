/*
 * Checks DisplayChangeListener's two kinds on a Robolectric display. Kind 0 clears cached display
 * data. Kind 1 forwards rotation to the scanner, which sends Dart an orientation event only when
 * the orientation changes.
 */
package androidx.camera.camera2.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import com.myotgo.business.DartHost;
import dev.steenbakker.mobile_scanner.c_2;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DisplayChangeTest {

    @Test
    public void displayChangesClearTheCacheAndSendTheScannerRotationToDart() {
        DartHost host = new DartHost();
        Context context = host.activity;
        DisplayManager displays = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);

        j0_2 info = new CameraInstanceProvider().getInstance(context);
        // The same context gets the same cached instance from CameraInstanceProvider.
        assertSame(info, new CameraInstanceProvider().getInstance(context));
        Display cached = info.getDisplay();
        assertNotNull(cached);
        // Set so that its clearing on a change can be seen.
        info.f = "preview size";
        DisplayChangeListener cacheListener = new DisplayChangeListener(info, 0);

        c_2 scanner = new c_2(context, host.messenger);
        scanner.c = PlatformChannel.DeviceOrientation.PORTRAIT_UP;
        List<Object> rotations = new ArrayList<>();
        scanner.d = new com.stripe.paymentcollection.metrics.c_2(r -> { rotations.add(r); return null; });
        DisplayChangeListener scannerListener = new DisplayChangeListener(scanner, 1);

        int sentBefore = host.toDart.size();
        // Rotates the default display to 90 degrees before the change events.
        shadowOf(displays.getDisplay(Display.DEFAULT_DISPLAY)).setRotation(Surface.ROTATION_90);
        cacheListener.onDisplayChanged(Display.DEFAULT_DISPLAY);
        scannerListener.onDisplayChanged(Display.DEFAULT_DISPLAY);
        // An added display neither rotates the scanner nor sends anything.
        scannerListener.onDisplayAdded(1);
        // Runs work posted to the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(info.d);
        assertNull(info.f);
        assertEquals(List.of(Surface.ROTATION_90), rotations);
        assertEquals(sentBefore + 1, host.toDart.size());
        // ROTATION_90 maps to LANDSCAPE_LEFT, sent on the event channel as
        // "DeviceOrientation.landscapeLeft".
        assertEquals(PlatformChannel.DeviceOrientation.LANDSCAPE_LEFT, scanner.c);
        Object[] sent = host.toDart.get(host.toDart.size() - 1);
        assertEquals(c_2.EVENT_CHANNEL, sent[0]);
        assertEquals(Map.of("name", "orientationChanged", "orientation", "DeviceOrientation.landscapeLeft"), sent[1]);

        int before = host.toDart.size();
        // A repeated change still reaches the rotation callback, giving a second entry, but sends
        // Dart nothing.
        scannerListener.onDisplayChanged(Display.DEFAULT_DISPLAY);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("an unchanged orientation is not sent again", before, host.toDart.size());
        assertEquals(2, rotations.size());
        info.d = cached;
        // Removing a display clears the cached display too.
        cacheListener.onDisplayRemoved(1);
        assertNull(info.d);
    }
}
