/*
 * Checks FilterNode lookups by qualified name over plain entries, nested nodes and single-name
 * leaves, along with isEmpty and forEach.
 */
package app.filter;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import lg.MatchedEntry;
import org.junit.Test;

public class FilterNodeTest {

    /**
     * The entry is a lambda that always returns the same FqName.
     */
    static FilterEntry entry(String name) {
        FqName item = new FqName(name);
        return () -> item;
    }

    @Test
    public void findsEntriesByNameAcrossNestedFilters() {
        FilterEntry deprecated = entry("kotlin.Deprecated");
        FilterEntry jvmStatic = entry("kotlin.jvm.JvmStatic");
        FilterNode first = new FilterNode(List.of(deprecated), 0);
        FilterNode second = new FilterNode(List.of(jvmStatic), 0);
        // With the second argument 1 the list holds child nodes, which searchByItem and forEach
        // walk in list order.
        FilterNode any = new FilterNode(List.of(first, second), 1);

        assertSame(deprecated, first.searchByItem(new FqName("kotlin.Deprecated")));
        assertSame(jvmStatic, any.searchByItem(new FqName("kotlin.jvm.JvmStatic")));
        assertTrue(any.containsItem(new FqName("kotlin.jvm.JvmStatic")));
        assertNull(any.searchByItem(new FqName("kotlin.Unit")));
        List<FilterEntry> all = new ArrayList<>();
        any.forEach(all::add);
        assertEquals(List.of(deprecated, jvmStatic), all);

        FilterNode leaf = new FilterNode(new FqName("a.B"));
        // A leaf built from one name answers an exact match with the shared MatchedEntry instance
        // and any other name with null.
        assertSame(MatchedEntry.instance, leaf.searchByItem(new FqName("a.B")));
        assertNull(leaf.searchByItem(new FqName("a.C")));
        assertFalse(leaf.isEmpty());
        assertTrue(leaf.containsItem(new FqName("a.B")));
    }

    @Test
    public void emptinessAndMisshapedValues() {
        FilterNode none = new FilterNode(List.of(), 0);
        // A node whose children are all empty is itself empty, while one non-empty child, such as
        // a leaf, makes it non-empty.
        assertTrue(new FilterNode(List.of(none, new FilterNode(List.of(), 1)), 1).isEmpty());
        assertFalse(new FilterNode(List.of(none, new FilterNode(new FqName("x"))), 1).isEmpty());
        assertFalse(none.containsItem(new FqName("x")));
        // With 1 the list members are only cast to nodes when searched, so a string fails there
        // with ClassCastException rather than at construction.
        assertThrows(ClassCastException.class, () -> new FilterNode(List.of("not a filter"), 1).searchByItem(new FqName("x")));
    }
}
