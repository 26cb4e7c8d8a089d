/*
 * Walks a MapBuilder's entries by index. Each next call yields an EntryRef built from the map and
 * the slot just passed.
 */
package app.collections;

import androidx.core.view.m0_2;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import errors.IterationExceptions;

import kotlin.collections.builders.MapBuilder;

public final class EntryIterator extends m0_2 implements Iterator, KMappedMarker {
    public EntryIterator(final MapBuilder map) {
        super(map);
    }

    @Override
    public MapBuilder.EntryRef next() {
        this.a();
        // The index a is checked against length(); past the end the helper throws, so the null
        // return is never reached.
        if (this.a >= this.length()) {
            IterationExceptions.throwNoSuchElement();
            return null;
        }
        int i = this.a;
        // Moves a one slot on and keeps the taken slot in b, which the EntryRef is built from.
        this.a = i + 1;
        this.b = i;
        final var result = new MapBuilder.EntryRef(((MapBuilder) this.d), this.b);
        this.e();
        return result;
    }
}
