/*
 * Extends SimpleArrayMap with the java.util.Map interface. It adds lazily created entry, key and
 * value views that read and write the same storage. The bulk key helpers here exist for
 * MapKeySetView, which forwards containsAll, removeAll and retainAll to them.
 */
package app.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;

public class ArrayMap extends SimpleArrayMap
    implements Map
{

    /**
     * Each view is created on first request and then reused, so repeated entrySet, keySet or
     * values calls return the same object.
     */
    public MapView entries;
    public MapKeySetView keys;
    public MapValuesView values;

    public ArrayMap()
    {
    }

    public ArrayMap(int i)
    {
        super(i);
    }

    /**
     * While this map is still empty, the source's hashes and its array are copied directly, two
     * array slots per entry: 3 entries copy 3 hashes and 6 slots. Otherwise the loop below inserts
     * each pair with put. A null source leaves the count at 0, so the map stays empty.
     */
    public ArrayMap(SimpleArrayMap source)
    {
        super(0);
        int i;
        if(source == null)
        {
            i = 0;
        } else
        {
            i = source.size;
            ensureCapacity(size + i);
            if(size == 0)
            {
                if(i > 0)
                {
                    ArraysKt.copyInto(source.hashes, hashes, 0, 0, i);
                    ArraysKt.copyInto(source.array, array, 0, 0, i << 1);
                    size = i;
                }
                return;
            }
        }
        for(int j = 0; j < i; j++)
        {
            put(source.keyAt(j), source.valueAt(j));
        }

    }

    @Override
    public final Set entrySet()
    {
        MapView view = entries;
        if(view == null)
        {
            view = new MapView(this, 0);
            entries = view;
        }
        return view;
    }

    /**
     * Returns true for an empty collection and stops at the first missing key.
     */
    public final boolean containsAllKeys(Collection collection)
    {
        for(Object o : collection)
        {
            if(!super.containsKey(o))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet()
    {
        MapKeySetView view = keys;
        if(view == null)
        {
            view = new MapKeySetView(this);
            keys = view;
        }
        return view;
    }

    public final boolean removeAllKeys(Collection collection)
    {
        int oldSize = size;
        // Every element is passed to remove, whether or not it is a key, and the size comparison
        // reports whether anything went.
        for(Iterator iterator = collection.iterator(); iterator.hasNext(); super.remove(iterator.next())) { }
        return oldSize != size;
    }

    public final boolean retainAllKeys(Collection collection)
    {
        int oldSize = size;
        // Walks from the last index down, so removeAt never moves an entry that has not been
        // checked yet.
        for(int j = -1 + oldSize; j >= 0; j--)
        {
            if(!collection.contains(keyAt(j)))
            {
                removeAt(j);
            }
        }

        return oldSize != size;
    }

    @Override
    public final void putAll(Map map)
    {
        int i = size;
        // Capacity is grown once, for the case where no keys are shared, rather than on each put.
        ensureCapacity(map.size() + i);
        java.util.Map.Entry entry;
        for(Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); put(entry.getKey(), entry.getValue()))
        {
            entry = (java.util.Map.Entry)iterator.next();
        }

    }

    @Override
    public final java.util.Collection values()
    {
        MapValuesView view = values;
        if(view == null)
        {
            view = new MapValuesView(this);
            values = view;
        }
        return view;
    }
}
