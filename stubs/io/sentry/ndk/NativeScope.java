// Stand-in for sentry-native-ndk's NativeScope (the served one lacks attachments): the native
// scope's attachments, kept in memory since no native library runs here.
package io.sentry.ndk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NativeScope {
    private static final Map<String, byte[]> ATTACHMENTS = new LinkedHashMap<>();

    private NativeScope() {
    }

    public static synchronized void nativeAddAttachmentBytes(byte[] bytes, String fileName) {
        ATTACHMENTS.put(fileName, bytes);
    }
}
