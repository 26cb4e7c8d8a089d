// Stands in for the ML Kit message StatusInfo's generated enum verifier (renamed class): accepts the
// status numbers the message knows, 0 to 2.
package app.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;

public final class DefaultStrings implements zzel {

    public static final DefaultStrings VERIFIER = new DefaultStrings();

    @Override
    public boolean zza(int number) {
        return number >= 0 && number <= 2;
    }
}
