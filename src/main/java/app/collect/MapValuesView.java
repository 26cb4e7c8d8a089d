/*
 * Collection view over an ArrayMap's values, backed directly by the map. Removals delete whole
 * entries, and add and addAll throw UnsupportedOperationException. Lookups go through
 * indexOfValue, and iteration uses MapViewIterator with kind 1.
 */
package app.collect;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView
    implements Collection
{

    public final ArrayMap map;

    public MapValuesView(ArrayMap map)
    {
        this.map = map;
    }

    @Override
    public final boolean add(Object o)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear()
    {
        map.clear();
    }

    @Override
    public final boolean contains(Object o)
    {
        return map.indexOfValue(o) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection)
    {
        // Checks each element with contains, so every element costs its own indexOfValue lookup;
        // an empty collection gives true.
        for(Object o : collection)
        {
            if(!contains(o))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator()
    {
        return new MapViewIterator(map, 1);
    }

    @Override
    public final boolean remove(Object o)
    {
        // Only the one entry at the index indexOfValue returns is removed; other entries with an
        // equal value stay.
        int i = map.indexOfValue(o);
        if(i >= 0)
        {
            map.removeAt(i);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection)
    {
        int count = map.size;
        boolean changed = false;
        // After a removal, i is stepped back and count reduced, so the same index is read again
        // for the entry now at that position. With values x, y, x and a collection holding x, the
        // loop removes index 0, reads y at 0, then removes the x now at 1.
        for(int i = 0; i < count; i++)
        {
            if(collection.contains(map.valueAt(i)))
            {
                map.removeAt(i);
                i--;
                count--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection)
    {
        int count = map.size;
        boolean changed = false;
        // Same stepping as removeAll with the test inverted, so entries whose value the collection
        // lacks are removed.
        for(int i = 0; i < count; i++)
        {
            if(!collection.contains(map.valueAt(i)))
            {
                map.removeAt(i);
                i--;
                count--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size()
    {
        return map.size;
    }

    @Override
    public final Object[] toArray(Object[] array)
    {
        int i = map.size;
        Object[] result = array;
        // Sized like the key view's toArray: the array is reused or replaced by a new one of the
        // same component type, with null after the last value when there is room.
        if(array.length < i)
        {
            result = (Object[])Array.newInstance(array.getClass().getComponentType(), i);
        }
        for(int j = 0; j < i; j++)
        {
            result[j] = map.valueAt(j);
        }

        if(result.length > i)
        {
            result[i] = null;
        }
        return result;
    }

    @Override
    public final Object[] toArray()
    {
        int i = map.size;
        Object[] result = new Object[i];
        for(int j = 0; j < i; j++)
        {
            result[j] = map.valueAt(j);
        }

        return result;
    }
}
