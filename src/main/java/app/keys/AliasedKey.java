package app.keys;

import java.util.Set;

import support.ValueProvider;

/**
 * Entry for the number 398591036 with the fixed alias 5.
 * All instances compare equal and share one hash code.
 */
public final class AliasedKey {
    public final ValueProvider source;
    public final Set keys;
    public final Integer alias;

    public AliasedKey(Set keys, ValueProvider source) {
        this.alias = 5;
        this.keys = keys;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        // Only the type is checked; keys, source and alias never affect equality.
        if (o instanceof AliasedKey) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // 398591036 fits in 32 bits, so Long.hashCode returns it unchanged.
        return Long.hashCode(398591036L);
    }

    @Override
    public String toString() {
        return alias == null ?
                "398591036 without alias" :
                "398591036 with alias " + alias;
    }
}
