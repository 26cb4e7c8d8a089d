/*
 * Values view over a MapBuilder, built on AbstractCollection. Size, contains, remove, clear and
 * iteration go to the backing map, so changes here show in the map and the other way round. Adding
 * is not supported and always throws. removeAll and retainAll check the map's mutability before
 * AbstractCollection runs them.
 */
package app.collections;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.collections.builders.MapBuilder;

public final class ValueCollection extends AbstractCollection implements Collection, KMappedMarker {
    public final MapBuilder backingMap;

    public ValueCollection(final MapBuilder backingMap) {
        this.backingMap = backingMap;
    }

    public int size() {
        return this.backingMap.size();
    }

    public boolean add(final Object element) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(final Collection elements) {
        elements.getClass();
        // getClass acts as a null check, so a null collection throws NullPointerException rather
        // than UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    public void clear() {
        this.backingMap.clear();
    }

    public boolean contains(final Object element) {
        // Tests values, not keys; the map's containsValue does the search.
        return this.backingMap.containsValue(element);
    }

    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    public boolean remove(final Object element) {
        // Removal goes through the map's removeValue, so the map's entries change, not a copy of
        // the values.
        return this.backingMap.removeValue$kotlin_stdlib(element);
    }

    public Iterator iterator() {
        return (Iterator) this.backingMap.valuesIterator$kotlin_stdlib();
    }

    public boolean removeAll(final Collection elements) {
        elements.getClass();
        // Runs before AbstractCollection's loop, so anything it throws comes before any value is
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
