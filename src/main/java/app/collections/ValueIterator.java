/*
 * Walks a MapBuilder's values by index. It reads valuesArray at the slot taken from a and keeps
 * that slot in b.
 */
package app.collections;

import androidx.core.view.m0_2;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import errors.IterationExceptions;

import kotlin.collections.builders.MapBuilder;

public final class ValueIterator extends m0_2 implements Iterator, KMappedMarker {
    public ValueIterator(final MapBuilder map) {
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
        final var valuesArray = this.valuesArray();
        // getClass acts as a null check on the values array before it is indexed.
        valuesArray.getClass();
        final var result = valuesArray[this.b];
        this.e();
        return result;
    }
}
