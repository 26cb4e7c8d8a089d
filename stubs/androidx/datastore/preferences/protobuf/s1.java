// Stands in for the protobuf SmallSortedMap entry iterator (obfuscated name), shared by DataStore's
// (kind 0) and kotlin-reflect's (kind 1) copies of the map.
package androidx.datastore.preferences.protobuf;

import java.util.Iterator;
import java.util.Map;

public final class s1 implements Iterator {

    public final int kind;
    private final Iterator entries;

    public s1(Map map, int kind) {
        this.kind = kind;
        this.entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
