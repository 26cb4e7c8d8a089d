// Stands in for DataStore's shaded protobuf SmallSortedMap (obfuscated name): a sorted map whose
// put is h; TreeMap does the sorting.
package androidx.datastore.preferences.protobuf;

import java.util.TreeMap;

public class o1 extends TreeMap {

    public Object h(Comparable key, Object value) {
        return put(key, value);
    }
}
