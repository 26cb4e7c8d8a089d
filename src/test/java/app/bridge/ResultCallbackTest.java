/*
 * Drives ResultCallback instances whose callback appends each delivered value to received, with
 * the constructor's int choosing the conversion. The tests use kind 2 with w0_2 values, 3 with
 * Barcode lists, 4 with an exception and 0 with results.Results values. Each test invokes the
 * callbacks and then reads received by position, so the order of the calls fixes the indices.
 * barcode builds ML Kit Barcodes from an anonymous BarcodeSource with a fixed format, type, corner
 * points and URL.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.camera.camera2.adapter.w0_2;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ResultCallback's conversions: zoom state to linear zoom, barcodes to maps, errors and Results. */
@RunWith(RobolectricTestRunner.class)
public class ResultCallbackTest {
    private final List<Object> received = new ArrayList<>();

    /**
     * Every callback made here shares the one received list, whatever its kind.
     */
    private ResultCallback of(int kind) {
        return new ResultCallback(value -> {
            received.add(value);
            return Unit.INSTANCE;
        }, kind);
    }

    @Test
    public void zoomRatioBecomesLinearZoom() {
        ResultCallback zoom = of(2);
        zoom.invoke(new w0_2(2.0F, 1.0F, 4.0F));
        zoom.invoke(new w0_2(4.0F, 1.0F, 4.0F));
        zoom.invoke(new w0_2(1.0F, 1.0F, 4.0F));
        zoom.invoke(new w0_2(3.0F, 2.0F, 2.0F));
        zoom.invoke(new w0_2(0.25F, 3.0F, 1.0F, 4.0F));
        // The first expectation is (1.0 − 0.5)/(1.0 − 0.25) = 0.5/0.75 ≈ 0.6667, and 1e-6 allows
        // for float rounding.
        assertEquals((1.0 - 0.5) / (1.0 - 0.25), (Double) received.get(0), 1e-6);
        // Indices 1 to 4 hold the other four calls in order: 1.0, then 0.0 for both the third call
        // and the call whose last two arguments are equal, then 0.25 for the four-argument call.
        assertEquals(Arrays.asList(1.0, 0.0, 0.0, 0.25), received.subList(1, 5));
    }

    @Test
    public void barcodesBecomeMapsInOrder() {
        // The second barcode has no bounding box, so its map must have no size value.
        of(3).invoke(Arrays.asList(barcode("first", new Rect(0, 0, 40, 20)), barcode("second", null)));
        List<Map<String, Object>> maps = (List<Map<String, Object>>) received.get(0);
        assertEquals(2, maps.size());
        assertEquals("first", maps.get(0).get("rawValue"));
        assertEquals(Barcode.FORMAT_QR_CODE, maps.get(0).get("format"));
        assertEquals(Barcode.TYPE_URL, maps.get(0).get("type"));
        // The width 40 comes from Rect(0, 0, 40, 20) and must be a Double, 40.0.
        assertEquals(40.0, ((Map<?, ?>) maps.get(0).get("size")).get("width"));
        // The first corner's y is 5 from Point(1, 5), expected as the Double 5.0.
        assertEquals(5.0, ((List<Map<?, ?>>) maps.get(0).get("corners")).get(0).get("y"));
        assertEquals("https://example.test/first", ((Map<?, ?>) maps.get(0).get("url")).get("url"));
        assertEquals("second", maps.get(1).get("rawValue"));
        assertNull(maps.get(1).get("size"));
    }

    @Test
    public void errorsPassTheirMessageAndResultsArriveHeld() {
        of(4).invoke(new IllegalStateException("no camera"));
        assertEquals("no camera", received.get(0));

        IllegalStateException failure = new IllegalStateException("closed");
        // of(0) makes a new callback each time, but all of them share received: the error message
        // sits at 0, the failure at 1 and the success at 2.
        of(0).invoke(results.Results.failure(failure));
        of(0).invoke(results.Results.success("saved"));
        ResultHolder failed = (ResultHolder) received.get(1);
        ResultHolder succeeded = (ResultHolder) received.get(2);
        // assertSame requires the holder to keep the very Throwable passed in, not an equal copy.
        assertSame(failure, failed.error);
        assertEquals(true, failed.isFailure);
        assertEquals("saved", succeeded.data);
        assertNull(succeeded.error);
    }

    private static Barcode barcode(String raw, Rect box) {
        return new Barcode(new BarcodeSource() {
            public int getFormat() { return Barcode.FORMAT_QR_CODE; }
            public int getValueType() { return Barcode.TYPE_URL; }
            public Rect getBoundingBox() { return box; }
            public Barcode.CalendarEvent getCalendarEvent() { return null; }
            public Barcode.ContactInfo getContactInfo() { return null; }
            public Barcode.DriverLicense getDriverLicense() { return null; }
            public Barcode.Email getEmail() { return null; }
            public Barcode.GeoPoint getGeoPoint() { return null; }
            public Barcode.Phone getPhone() { return null; }
            public Barcode.Sms getSms() { return null; }
            public Barcode.UrlBookmark getUrl() { return new Barcode.UrlBookmark(raw, "https://example.test/" + raw); }
            public Barcode.WiFi getWifi() { return null; }
            public String getDisplayValue() { return raw; }
            public String getRawValue() { return raw; }
            public byte[] getRawBytes() { return raw.getBytes(); }
            public Point[] getCornerPoints() { return new Point[] {new Point(1, 5), new Point(9, 5)}; }
        });
    }
}
