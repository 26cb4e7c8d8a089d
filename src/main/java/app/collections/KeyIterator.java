/*
 * Walks a MapBuilder's keys by index, reading keysArray at the slot taken from a and keeping that
 * slot in b.
 */
package app.collections;

import androidx.core.view.m0_2;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import errors.IterationExceptions;

import kotlin.collections.builders.MapBuilder;

public final class KeyIterator extends m0_2 implements Iterator, KMappedMarker {
    public KeyIterator(final MapBuilder map) {
        super(map);
    }

    @Override
    public Object next() {
        this.a();
        // Past length() the helper throws, so the null return is never reached.
        if (this.a >= this.length()) {
            IterationExceptions.throwNoSuchElement();
            return null;
        }
        this.b = this.a++;
        final var result = this.keysArray()[this.b];
        this.e();
        return result;
    }
}
