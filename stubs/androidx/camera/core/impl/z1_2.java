// Stands in for CameraX core's OptionsBundle (obfuscated name): options by id in insertion order,
// each with its priority. s copies a bundle.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Lists options in insertion order with one value each, while CameraX's OptionsBundle sorts them
 * by id and keeps one value per priority.
 */
public class z1_2 implements x0_2 {
    protected final Map<h_2, Object[]> options = new LinkedHashMap<>();

    public static z1_2 s(x0_2 source) {
        z1_2 copy = new z1_2();
        for (Object option : source.a()) {
            copy.options.put((h_2) option, new Object[] {source.g((h_2) option), source.e((h_2) option)});
        }
        return copy;
    }

    @Override
    public Set a() {
        return java.util.Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public Config.OptionPriority g(h_2 option) {
        Object[] entry = options.get(option);
        if (entry == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return (Config.OptionPriority) entry[0];
    }

    @Override
    public Object e(h_2 option) {
        Object[] entry = options.get(option);
        if (entry == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return entry[1];
    }
}
