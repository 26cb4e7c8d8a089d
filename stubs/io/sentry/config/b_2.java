// Stands in for the shrunk app's static helpers R8 merged into this obfuscated class: the default
// bodies of kotlin-reflect's Annotations (hasAnnotation, findAnnotation) that the filters use.
package io.sentry.config;

import app.filter.DefaultStrings;
import app.filter.FilterEntry;
import java.util.Objects;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class b_2 {

    private b_2() {
    }

    /** Whether the filter holds an entry for the item. */
    public static boolean C(DefaultStrings filter, FqName item) {
        return filter.searchByItem(item) != null;
    }

    /** The filter's first entry for the item, or null. */
    public static FilterEntry u(DefaultStrings filter, FqName item) {
        for (FilterEntry entry : filter) {
            if (Objects.equals(entry.getItem(), item)) {
                return entry;
            }
        }
        return null;
    }
}
