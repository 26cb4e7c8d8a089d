// Stands in for kotlin-reflect's shaded protobuf SmallSortedMap (obfuscated name): a sorted map whose
// put is f; TreeMap does the sorting.
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.TreeMap;

public class e0_2 extends TreeMap {

    public Object f(Comparable key, Object value) {
        return put(key, value);
    }
}
