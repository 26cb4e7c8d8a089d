// Stands in for background_downloader's BaseDirectory.Companion under its obfuscated name; only read.
package com.bbflight.background_downloader;

public final class h_2 {
}
