/*
 * Exercises ArrayMap and its key, value and entry views, showing that the views read and write
 * through to the map. Removes and setValue through the views change the map itself, and bulk
 * removeAll and retainAll drop the matching entries. The views refuse add, and their iterators
 * enforce calling next before each remove.
 */
package app.collect;

import static org.junit.Assert.*;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.junit.Test;

public class ArrayMapTest {

    /**
     * Gives each check a fresh map holding a=1, b=2 and c=3, so one check's removals never leak
     * into the next.
     */
    private static ArrayMap abc() {
        ArrayMap map = new ArrayMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        return map;
    }

    @Test
    public void putGetRemoveAndIterateViews() {
        ArrayMap map = abc();
        assertEquals(2, map.get("b"));
        assertEquals(2, map.remove("b"));
        assertNull(map.get("b"));
        assertEquals(new HashSet<>(Arrays.asList("a", "c")), new HashSet<Object>(map.keySet()));
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), new HashSet<Object>(map.values()));
        int sum = 0;
        // With b gone the loop adds 1 and 3 for a sum of 4, and setValue(0) on each entry writes 0
        // back into the map.
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            sum += (Integer) e.getValue();
            e.setValue(0);
        }
        assertEquals(4, sum);
        assertEquals(0, map.get("a"));
        // keySet() hands out the same view object on every call.
        assertSame(map.keySet(), map.keySet());

        ArrayMap copy = new ArrayMap(abc());
        assertEquals(abc(), copy);
        copy.putAll(Map.of("d", 4));
        assertEquals(4, copy.size());
    }

    @Test
    public void viewRemoveAndRetainWriteThrough() {
        ArrayMap map = abc();
        assertTrue(map.keySet().remove("a"));
        assertFalse(map.keySet().remove("zz"));
        assertTrue(map.keySet().retainAll(List.of("b")));
        assertEquals(1, map.size());

        map = abc();
        map.put("d", 1);
        // Removing by value drops every entry holding 1, both a and d, leaving b and c.
        assertTrue(map.values().removeAll(List.of(1)));
        assertEquals(new HashSet<>(Arrays.asList("b", "c")), new HashSet<Object>(map.keySet()));
        assertTrue(map.values().retainAll(List.of(3)));
        assertEquals(Map.of("c", 3), map);

        map = abc();
        assertTrue(map.entrySet().remove(new AbstractMap.SimpleEntry<>("a", 1)));
        assertFalse(map.entrySet().remove(new AbstractMap.SimpleEntry<>("b", 9)));
        assertTrue(map.entrySet().retainAll(List.of(new AbstractMap.SimpleEntry<>("c", 3))));
        assertEquals(Map.of("c", 3), map);

        map = abc();
        // Removing through the value iterator deletes a=1, and the following call still yields the
        // next value, 2, rather than skipping it.
        Iterator it = map.values().iterator();
        it.next();
        it.remove();
        assertEquals(2, it.next());
        assertEquals(2, map.size());
        assertEquals(new HashSet<>(Arrays.asList("b", "c")), map.keySet());
        // The key view obeys the Set contract, so it equals and hashes like a HashSet of the same
        // keys.
        assertEquals(map.keySet().hashCode(), new HashSet<>(Arrays.asList("b", "c")).hashCode());
    }

    @Test
    public void viewsRejectAddsAndMisuse() {
        ArrayMap map = abc();
        assertThrows(UnsupportedOperationException.class, () -> map.keySet().add("x"));
        assertThrows(UnsupportedOperationException.class, () -> map.values().add(1));
        assertThrows(UnsupportedOperationException.class, () -> map.entrySet().add(null));
        Iterator keys = map.keySet().iterator();
        // Calling remove() before next() fails with this message, and a second remove() after one
        // successful removal fails as well.
        IllegalStateException e = assertThrows(IllegalStateException.class, keys::remove);
        assertEquals("Call next() before removing an element.", e.getMessage());
        keys.next();
        keys.remove();
        assertThrows(IllegalStateException.class, keys::remove);
        Iterator values = new ArrayMap().values().iterator();
        assertThrows(NoSuchElementException.class, values::next);
        assertFalse(map.keySet().equals(new HashSet<>(Arrays.asList("b", null))));
    }
}
