/*
 * Entry view over a MapBuilder. Size, membership, clear, removal and iteration all go to the
 * backing map, so changes here show in the map and changes to the map show here. add and addAll
 * always throw UnsupportedOperationException, so entries can only come in through the map.
 * removeAll and retainAll call checkIsMutable before the superclass does the work.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class EntrySet extends AbstractEntrySet {
    public final MapBuilder backingMap;

    public EntrySet(final MapBuilder backingMap) {
        this.backingMap = backingMap;
    }

    public int getSize() {
        return this.backingMap.size();
    }

    public boolean add(final Object element) {
        // The cast runs first, so a non-entry argument fails with ClassCastException instead of
        // UnsupportedOperationException.
        final var entry = (Map.Entry) element;
        throw new UnsupportedOperationException();
    }

    public boolean addAll(final Collection collection) {
        // getClass serves as a null check: a null collection throws NullPointerException before
        // the unsupported-operation error.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    public void clear() {
        this.backingMap.clear();
    }

    public boolean containsAll(final Collection collection) {
        collection.getClass();
        // The whole collection is checked by the map in one call instead of one contains call per
        // element.
        return this.backingMap.containsAllEntries$kotlin_stdlib(collection);
    }

    public boolean containsEntry(final Map.Entry entry) {
        entry.getClass();
        return this.backingMap.containsEntry$kotlin_stdlib((Map.Entry<?, ?>) entry);
    }

    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    public boolean removeEntry(final Map.Entry<Object, Object> entry) {
        entry.getClass();
        return this.backingMap.removeEntry$kotlin_stdlib(entry);
    }

    public Iterator iterator() {
        return (Iterator) this.backingMap.entriesIterator$kotlin_stdlib();
    }

    public boolean removeAll(final Collection elements) {
        elements.getClass();
        // Called before delegating, so anything it throws happens before any element is looked at
        // or removed.
        this.backingMap.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    public boolean retainAll(final Collection elements) {
        elements.getClass();
        this.backingMap.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
