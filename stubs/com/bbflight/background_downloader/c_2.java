// Stands in for a serializable background_downloader class under its obfuscated name; only its
// companion (b_2) is read, ahead of building its String-to-String map serializers.
package com.bbflight.background_downloader;

public final class c_2 {
    public static final b_2 Companion = new b_2();

    private c_2() {
    }
}
