// Stands in for ML Kit's bundled protobuf-lite MessageLiteOrBuilder (obfuscated name); see zzeh.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface zzfn {
}
