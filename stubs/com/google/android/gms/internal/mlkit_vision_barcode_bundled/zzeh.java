// Stands in for ML Kit's bundled protobuf-lite GeneratedMessageLite (obfuscated name). The served
// barcode-scanning AAR holds this class, but R8 marked members its messages must inherit (zzaa)
// synthetic, so javac cannot build a message on it. zzV registers a type's default instance, zzS
// wraps the message info, zzg is the per-type dispatch (op 1 initialized, 3 info, 4 new instance,
// 5 parser, 6 default instance). Only the members the messages call.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzeh {

    private static final Map<Class<?>, zzeh> DEFAULTS = new ConcurrentHashMap<>();

    protected static void zzV(Class type, zzeh defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    protected static Object zzS(Object defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    protected abstract Object zzg(int op, Object arg1, Object arg2);
}
