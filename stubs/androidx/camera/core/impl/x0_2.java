// Stands in for CameraX core's Config (obfuscated name): a read-only option bundle. a = listOptions,
// g = getOptionPriority, e = retrieveOption.
package androidx.camera.core.impl;

import java.util.Set;

public interface x0_2 {
    Set a();

    Config.OptionPriority g(h_2 option);

    Object e(h_2 option);
}
