/*
 * Calls zzg on GeoPoint and StatusInfo with several selector numbers and checks what each returns.
 * The results are a fresh instance, a parser tied to the default instance, the default itself, and
 * a byte that tracks initialization.
 */
package app.model;

import static org.junit.Assert.*;

import app.parser.InstanceParser;
import org.junit.Test;

public class MessagesTest {

    @Test
    public void buildMessagesAndReadTheirFields() {
        // Selector 4 yields a new GeoPoint, distinct from the default, with both coordinates zero.
        GeoPoint point = (GeoPoint) GeoPoint.getDefaultInstance().zzg(4, null, null);
        assertNotSame(GeoPoint.getDefaultInstance(), point);
        assertEquals(0.0, point.getLatitude(), 0);
        assertEquals(0.0, point.getLongitude(), 0);
        // Selector 5 yields an InstanceParser whose defaultInstance is the GeoPoint default, and
        // selector 6 yields the default itself.
        assertSame(GeoPoint.getDefaultInstance(), ((InstanceParser) point.zzg(5, null, null)).defaultInstance);
        assertSame(GeoPoint.getDefaultInstance(), point.zzg(6, null, null));

        StatusInfo status = (StatusInfo) StatusInfo.getDefaultInstance().zzg(4, null, null);
        assertEquals("", status.getName());
        assertEquals("", status.getValue());
        assertEquals("", status.getDescription());
        // A fresh StatusInfo reports status 1, and the default instance answers selector 1 with
        // the byte 1.
        assertEquals(1, status.getStatus());
        assertEquals((byte) 1, StatusInfo.getDefaultInstance().zzg(1, null, null));
        assertTrue(DefaultStrings.VERIFIER.zza(2));
        assertFalse(DefaultStrings.VERIFIER.zza(3));
    }

    @Test
    public void geoPointRemembersWhetherItWasInitialized() {
        GeoPoint point = (GeoPoint) GeoPoint.getDefaultInstance().zzg(4, null, null);
        // A new point answers 2 on selector 1. Calling selector 2 with a null argument turns that
        // into 0, and calling it with a non-null argument turns it into 1.
        assertEquals((byte) 2, point.zzg(1, null, null));
        point.zzg(2, null, null);
        assertEquals((byte) 0, point.zzg(1, null, null));
        point.zzg(2, point, null);
        assertEquals((byte) 1, point.zzg(1, null, null));
    }
}
