/*
 * Key view over a MapBuilder. Size, contains, remove, clear and iteration all go to the backing
 * map, so removing a key here removes its entry from the map. add and addAll always throw
 * UnsupportedOperationException. removeAll and retainAll check the map's mutability first and then
 * let the superclass do the work.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class KeySet extends kotlin.collections.h_2 {
    public final MapBuilder backingMap;

    public KeySet(final MapBuilder backingMap) {
        super(0);
        this.backingMap = backingMap;
    }

    public int getSize() {
        return this.backingMap.size();
    }

    public boolean add(final Object element) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(final Collection collection) {
        // getClass makes a null collection fail with NullPointerException before the
        // unsupported-operation error.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    public void clear() {
        this.backingMap.clear();
    }

    public boolean contains(final Object element) {
        return this.backingMap.containsKey(element);
    }

    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    public boolean remove(final Object element) {
        // Removes by key through the map, so the value stored under that key goes too.
        return this.backingMap.removeKey$kotlin_stdlib(element);
    }

    public Iterator iterator() {
        return (Iterator) this.backingMap.keysIterator$kotlin_stdlib();
    }

    public boolean removeAll(final Collection elements) {
        elements.getClass();
        // Checked before the superclass loop, so anything it throws comes before any key is
        // removed.
        this.backingMap.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    public boolean retainAll(final Collection elements) {
        elements.getClass();
        this.backingMap.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
