// Stands in for CameraX core's Config (not served): only its nested OptionPriority, which the
// options builder reads.
package androidx.camera.core.impl;

public interface Config {
    enum OptionPriority { ALWAYS_OVERRIDE, HIGH_PRIORITY_REQUIRED, REQUIRED, OPTIONAL }
}
