/*
 * Drives the key, value and entry view classes and their iterators directly over a Kotlin
 * MapBuilder. The views read in insertion order, remove through to the builder, and pass over
 * slots freed by earlier removals. Once build() has run, every bulk change is refused, and an
 * iterator created before a put fails on its next step.
 */
package app.collections;

import static org.junit.Assert.*;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.collections.builders.MapBuilder;
import org.junit.Test;

public class MapBuilderViewsTest {

    private static MapBuilder abc() {
        MapBuilder map = new MapBuilder();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        return map;
    }

    /**
     * Collects whatever the iterator still has and leaves it exhausted, so a later next() can be
     * checked for NoSuchElementException.
     */
    private static List<Object> drain(java.util.Iterator it) {
        List<Object> out = new ArrayList<>();
        while (it.hasNext()) out.add(it.next());
        return out;
    }

    @Test
    public void iterateRemoveAndCompareViews() {
        MapBuilder map = abc();
        KeySet keys = new KeySet(map);
        ValueCollection values = new ValueCollection(map);
        EntrySet entries = new EntrySet(map);
        assertEquals(Set.of("a", "b", "c"), keys);
        assertEquals(List.of(1, 2, 3), new ArrayList<Object>(values));
        assertTrue(entries.contains(new AbstractMap.SimpleEntry<>("b", 2)));
        // contains on the entry view is false for anything that is not a Map.Entry, here a bare
        // key.
        assertFalse(entries.contains("b"));
        assertEquals(Map.of("a", 1, "b", 2, "c", 3).entrySet(), entries);

        assertTrue(keys.remove("a"));
        assertTrue(values.remove(2));
        assertFalse(entries.remove(new AbstractMap.SimpleEntry<>("c", 9)));
        // An entry only matches when key and value both agree, so c=9 is rejected and c=3 removes
        // the last entry.
        assertTrue(entries.remove(new AbstractMap.SimpleEntry<>("c", 3)));
        assertTrue(map.isEmpty());

        map = abc();
        map.remove("b");
        // The slot b held stays empty after removal, and each iterator passes over it, yielding
        // only a and c.
        assertEquals(List.of("a", "c"), drain(new KeyIterator(map)));
        assertEquals(List.of(1, 3), drain(new ValueIterator(map)));
        List<Object> refs = drain(new EntryIterator(map));
        assertEquals(new AbstractMap.SimpleEntry<>("c", 3), refs.get(1));
        KeyIterator it = new KeyIterator(map);
        it.next();
        it.remove();
        assertEquals(Map.of("c", 3), map);
        // Retaining against an empty list clears every key and reports a change.
        assertTrue(new KeySet(map).retainAll(List.of()));
        assertEquals(0, map.size());
    }

    @Test
    public void viewsRejectAddsReadOnlyMapsAndOverruns() {
        MapBuilder map = abc();
        assertThrows(UnsupportedOperationException.class, () -> new KeySet(map).add("x"));
        assertThrows(UnsupportedOperationException.class, () -> new ValueCollection(map).add(1));
        // Adding a non-entry fails with ClassCastException before reaching the unsupported-add
        // error that a real entry gets.
        assertThrows(ClassCastException.class, () -> new EntrySet(map).add("x"));
        assertThrows(UnsupportedOperationException.class,
                () -> new EntrySet(map).add(new AbstractMap.SimpleEntry<>("x", 1)));

        MapBuilder built = abc();
        built.build();
        // After build() these bulk calls throw even when they would change nothing, so the
        // read-only check comes before any scan.
        assertThrows(UnsupportedOperationException.class, () -> new KeySet(built).removeAll(List.of("zz")));
        assertThrows(UnsupportedOperationException.class, () -> new ValueCollection(built).retainAll(List.of(1, 2, 3)));
        assertThrows(UnsupportedOperationException.class, () -> new EntrySet(built).removeAll(new HashSet<>()));

        ValueIterator values = new ValueIterator(abc());
        assertThrows(IllegalStateException.class, values::remove);
        drain(values);
        assertThrows(NoSuchElementException.class, values::next);
        MapBuilder changing = abc();
        KeyIterator keys = new KeyIterator(changing);
        // A put after the iterator exists invalidates it, even though no element was read yet.
        changing.put("d", 4);
        assertThrows(java.util.ConcurrentModificationException.class, keys::next);
    }
}
