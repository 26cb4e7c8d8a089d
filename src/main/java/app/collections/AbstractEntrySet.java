/*
 * Base for a map entry set that accepts only Map.Entry arguments in contains and remove. Any other
 * object gives false, and entries are passed on to containsEntry and removeEntry, which subclasses
 * supply or override.
 */
package app.collections;

import java.util.Map;

public abstract class AbstractEntrySet extends kotlin.collections.h_2 {
    public AbstractEntrySet() {
        super(0);
    }

    public abstract boolean containsEntry(Map.Entry<Object, Object> entry);

    @Override
    public final boolean contains(final Object o) {
        if (o instanceof Map.Entry) {
            final var entry = (Map.Entry) o;
            return this.containsEntry((Map.Entry<Object, Object>) entry);
        }
        return false;
    }

    public boolean removeEntry(final Map.Entry<Object, Object> entry) {
        // The default falls back to the superclass removal; subclasses override it to remove from
        // their map.
        return super.remove(entry);
    }

    @Override
    public final boolean remove(final Object o) {
        if (o instanceof Map.Entry) {
            return this.removeEntry((Map.Entry<Object, Object>) o);
        }
        return false;
    }
}
