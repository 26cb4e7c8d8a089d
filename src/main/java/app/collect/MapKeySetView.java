/*
 * Set view over an ArrayMap's keys with no storage of its own. Reads and removals go straight to
 * the map, so changes show on both sides. add and addAll throw UnsupportedOperationException.
 * Iteration uses MapViewIterator with kind 0.
 */
package app.collect;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView
    implements Set
{

    public final ArrayMap map;

    public MapKeySetView(ArrayMap map)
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
        return map.containsKey(o);
    }

    @Override
    public final boolean containsAll(Collection collection)
    {
        return map.containsAllKeys(collection);
    }

    /**
     * Equal to any Set of the same size whose every element is a key here. A NullPointerException
     * or ClassCastException raised by the lookup counts as not equal.
     */
    @Override
    public final boolean equals(Object other)
    {
        if(this != other)
        {
            if(other instanceof Set)
            {
                Set set = (Set)other;
                try
                {
                    if(map.size == set.size() && map.containsAllKeys(set))
                    {
                        return true;
                    }
                }
                catch(NullPointerException | ClassCastException e)
                {
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The sum of the key hashes, with null counting as 0, which matches the Set hashCode rule:
     * keys "a" and null give 97.
     */
    @Override
    public final int hashCode()
    {
        int hash = 0;
        for(int i = map.size - 1; i >= 0; i--)
        {
            Object key = map.keyAt(i);
            hash += key == null ? 0 : key.hashCode();
        }
        return hash;
    }

    @Override
    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator()
    {
        return new MapViewIterator(map, 0);
    }

    @Override
    public final boolean remove(Object o)
    {
        // Removes the whole entry for the key, value included.
        int i = map.indexOfKey(o);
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
        return map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection)
    {
        return map.retainAllKeys(collection);
    }

    @Override
    public final int size()
    {
        return map.size;
    }

    /**
     * The given array is filled if it is large enough; otherwise a new array of the same component
     * type is made. A larger array gets null just after the last key, so 2 keys in a length-5
     * array leave slot 2 null.
     */
    @Override
    public final Object[] toArray(Object[] array)
    {
        int i = map.size;
        Object[] result = array;
        if(array.length < i)
        {
            result = (Object[])Array.newInstance(array.getClass().getComponentType(), i);
        }
        for(int j = 0; j < i; j++)
        {
            result[j] = map.keyAt(j);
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
            result[j] = map.keyAt(j);
        }

        return result;
    }
}
