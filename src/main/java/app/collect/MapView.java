/*
 * Entry-set view whose behavior depends on kind. For kind 0 it iterates an ArrayMap with
 * ArrayMapEntryIterator and otherwise relies on AbstractSet defaults. Kinds 1 and 2 route add,
 * contains, remove and clear to the o1 or e0_2 map and iterate with s1. Their entry operations
 * cast the argument to Map.Entry, so any other object raises ClassCastException.
 */
package app.collect;

import androidx.datastore.preferences.protobuf.o1;
import androidx.datastore.preferences.protobuf.s1;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.e0_2;

public class MapView extends AbstractSet
{

    public final Map backing;
    // 0 wraps an ArrayMap, 1 and 2 wrap the two protobuf map types.
    public final int kind;

    public MapView(Map map, int kind)
    {
        this.kind = kind;
        backing = map;
    }

    /**
     * For kinds 1 and 2, an entry is stored only when its key does not already hold an equal
     * value, and its key is cast to Comparable; the result tells whether it was stored. Kind 0
     * falls to AbstractSet, whose add throws UnsupportedOperationException.
     */
    @Override
    public boolean add(Object o)
    {
        switch(kind)
        {
        case 1:
            {
                Map.Entry entry = (Map.Entry)o;
                boolean added;
                if(!contains(entry))
                {
                    ((o1)backing).h((Comparable)entry.getKey(), entry.getValue());
                    added = true;
                } else
                {
                    added = false;
                }
                return added;
            }
        case 2:
            {
                Map.Entry entry = (Map.Entry)o;
                boolean added;
                if(!contains(entry))
                {
                    ((e0_2)backing).f((Comparable)entry.getKey(), entry.getValue());
                    added = true;
                } else
                {
                    added = false;
                }
                return added;
            }
        default:
            return super.add(o);
        }
    }

    @Override
    public void clear()
    {
        switch(kind)
        {
        case 1:
            ((o1)backing).clear();
            return;
        case 2:
            ((e0_2)backing).clear();
            return;
        default:
            super.clear();
            return;
        }
    }

    /**
     * Kinds 1 and 2 look up the entry's key and compare the stored value with the entry's value,
     * counting two nulls or equal objects as a match. Kind 0 uses the default, which walks the
     * iterator.
     */
    @Override
    public boolean contains(Object o)
    {
        switch(kind)
        {
        case 1:
            {
                Map.Entry entry = (Map.Entry)o;
                Object current = ((o1)backing).get(entry.getKey());
                Object value = entry.getValue();
                return current == value || current != null && current.equals(value);
            }
        case 2:
            {
                Map.Entry entry = (Map.Entry)o;
                Object current = ((e0_2)backing).get(entry.getKey());
                Object value = entry.getValue();
                return current == value || current != null && current.equals(value);
            }
        default:
            return super.contains(o);
        }
    }

    @Override
    public Iterator iterator()
    {
        // Any kind other than 0 and 1 gets the e0_2 iterator.
        switch(kind)
        {
        case 0:
            return new ArrayMapEntryIterator((ArrayMap)backing);
        case 1:
            return new s1((o1)backing, 0);
        default:
            return new s1((e0_2)backing, 1);
        }
    }

    /**
     * Kinds 1 and 2 drop the key only when it maps to the entry's value, so an entry with the
     * right key but another value leaves the map unchanged and returns false. Kind 0 uses the
     * iterator-based default.
     */
    @Override
    public boolean remove(Object o)
    {
        switch(kind)
        {
        case 1:
            {
                Map.Entry entry = (Map.Entry)o;
                boolean removed;
                if(contains(entry))
                {
                    ((o1)backing).remove(entry.getKey());
                    removed = true;
                } else
                {
                    removed = false;
                }
                return removed;
            }
        case 2:
            {
                Map.Entry entry = (Map.Entry)o;
                boolean removed;
                if(contains(entry))
                {
                    ((e0_2)backing).remove(entry.getKey());
                    removed = true;
                } else
                {
                    removed = false;
                }
                return removed;
            }
        default:
            return super.remove(o);
        }
    }

    @Override
    public final int size()
    {
        // Kind 0 reads the ArrayMap's size field directly, and any kind other than 0 and 1 is
        // treated as e0_2.
        switch(kind)
        {
        case 0:
            return ((ArrayMap)backing).size;
        case 1:
            return ((o1)backing).size();
        default:
            return ((e0_2)backing).size();
        }
    }
}
