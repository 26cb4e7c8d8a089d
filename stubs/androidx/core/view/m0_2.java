// Stands in for Kotlin's MapBuilder.Itr (obfuscated name): the cursor over the builder's slots that
// the key, value and entry iterators share. a = index, b = last returned index, c = expected
// modification count, d = the map. The builder keeps its slots private to the stdlib, so they are
// read here by name.
package androidx.core.view;

import java.lang.reflect.Field;
import java.util.ConcurrentModificationException;
import kotlin.collections.builders.MapBuilder;

public class m0_2 {

    private static final Field LENGTH = field("length");
    private static final Field MOD_COUNT = field("modCount");
    private static final Field PRESENCE = field("presenceArray");
    private static final Field KEYS = field("keysArray");
    private static final Field VALUES = field("valuesArray");

    public int a;
    public int b;
    public int c;
    public final Object d;

    public m0_2(MapBuilder map) {
        this.d = map;
        this.b = -1;
        this.c = (Integer) read(MOD_COUNT);
        e();
    }

    private static Field field(String name) {
        try {
            Field f = MapBuilder.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object read(Field f) {
        try {
            return f.get(d);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The builder's used slot count. */
    public final int length() {
        return (Integer) read(LENGTH);
    }

    public final Object[] keysArray() {
        return (Object[]) read(KEYS);
    }

    public final Object[] valuesArray() {
        return (Object[]) read(VALUES);
    }

    /** checkForComodification */
    public final void a() {
        if ((Integer) read(MOD_COUNT) != c) {
            throw new ConcurrentModificationException();
        }
    }

    /** initNext: skips removed slots. */
    public final void e() {
        int[] presence = (int[]) read(PRESENCE);
        int length = length();
        while (a < length && presence[a] < 0) {
            a++;
        }
    }

    public final boolean hasNext() {
        return a < length();
    }

    public final void remove() {
        a();
        if (b == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        MapBuilder map = (MapBuilder) d;
        map.checkIsMutable$kotlin_stdlib();
        map.remove(keysArray()[b]);
        b = -1;
        c = (Integer) read(MOD_COUNT);
    }
}
