/*
 * Holds a latitude and longitude as a zzeh-based message, and passes one shared default instance
 * to zzV when the class loads. zzg handles numbered operations: returning the memoized byte,
 * calling zzS, creating an instance, creating a parser, or returning the default instance.
 */
package app.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class GeoPoint extends zzeh implements zzfn {
    private static final GeoPoint DEFAULT_INSTANCE;
    private int bitField0;
    private double latitude;
    /**
     * Starts at 2 and changes to 0 or 1 only through the default branch of zzg.
     */
    private byte memoizedIsInitialized = 2;
    private double longitude;

    static {
        GeoPoint defaultInstance = new GeoPoint();
        DEFAULT_INSTANCE = defaultInstance;
        zzV(GeoPoint.class, defaultInstance);
    }

    public static GeoPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public final Object zzg(int op, Object newInstance, Object extensionRegistryLite) {
        // Subtracting 1 moves op onto zero-based cases, so op 1 returns the memoized byte and op 2
        // falls to default. For example, zzg(2, null, null) stores 0, and after that zzg(1, ...)
        // returns 0.
        switch (op - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new GeoPoint();
            case 4:
                return new app.parser.InstanceParser(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other operation records whether an instance was supplied.
                if (newInstance == null) {
                    this.memoizedIsInitialized = (byte) 0;
                    return null;
                }
                this.memoizedIsInitialized = (byte) 1;
                return null;
        }
    }
}
