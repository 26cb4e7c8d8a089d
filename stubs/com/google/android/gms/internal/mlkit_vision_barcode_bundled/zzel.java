// Stands in for ML Kit's bundled protobuf-lite Internal.EnumVerifier (obfuscated name); see zzeh.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface zzel {
    boolean zza(int number);
}
