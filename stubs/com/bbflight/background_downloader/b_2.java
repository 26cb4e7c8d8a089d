// Stands in for the companion of background_downloader's c_2 under its obfuscated name; only read.
package com.bbflight.background_downloader;

public final class b_2 {
}
