// Stands in for background_downloader's BaseDirectory (not served): the base a task's directory is
// relative to; Companion is its companion under the obfuscated name h_2.
package com.bbflight.background_downloader;

public enum BaseDirectory {
    applicationDocuments, temporary, applicationSupport, applicationLibrary, root;

    public static final h_2 Companion = new h_2();
}
