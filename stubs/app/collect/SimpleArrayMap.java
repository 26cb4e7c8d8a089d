// Stands in for androidx.collection's SimpleArrayMap under the renamed package its ArrayMap extends:
// keys kept in an array sorted by hash, with the fields (hashes, array, size) ArrayMap reads.
package app.collect;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public class SimpleArrayMap
{

    public int[] hashes;
    // Two slots per entry: key at 2i, value at 2i + 1.
    public Object[] array;
    public int size;

    public SimpleArrayMap()
    {
        this(0);
    }

    public SimpleArrayMap(int capacity)
    {
        hashes = new int[capacity];
        array = new Object[capacity << 1];
        size = 0;
    }

    public void ensureCapacity(int capacity)
    {
        if(hashes.length < capacity)
        {
            hashes = Arrays.copyOf(hashes, capacity);
            array = Arrays.copyOf(array, capacity << 1);
        }
    }

    public int indexOfKey(Object key)
    {
        int hash = key == null ? 0 : key.hashCode();
        int i = Arrays.binarySearch(hashes, 0, size, hash);
        if(i < 0)
        {
            return i;
        }
        // Equal hashes sit side by side: look both ways from the hit.
        for(int j = i; j < size && hashes[j] == hash; j++)
        {
            if(Objects.equals(key, array[j << 1]))
            {
                return j;
            }
        }
        for(int j = i - 1; j >= 0 && hashes[j] == hash; j--)
        {
            if(Objects.equals(key, array[j << 1]))
            {
                return j;
            }
        }
        int end = i;
        while(end < size && hashes[end] == hash)
        {
            end++;
        }
        return ~end;
    }

    public int indexOfValue(Object value)
    {
        for(int i = 0; i < size; i++)
        {
            if(Objects.equals(value, array[(i << 1) + 1]))
            {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key)
    {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value)
    {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key)
    {
        int i = indexOfKey(key);
        return i >= 0 ? array[(i << 1) + 1] : null;
    }

    public Object keyAt(int index)
    {
        checkIndex(index);
        return array[index << 1];
    }

    public Object valueAt(int index)
    {
        checkIndex(index);
        return array[(index << 1) + 1];
    }

    public Object setValueAt(int index, Object value)
    {
        checkIndex(index);
        Object old = array[(index << 1) + 1];
        array[(index << 1) + 1] = value;
        return old;
    }

    public boolean isEmpty()
    {
        return size == 0;
    }

    public int size()
    {
        return size;
    }

    public Object put(Object key, Object value)
    {
        int i = indexOfKey(key);
        if(i >= 0)
        {
            return setValueAt(i, value);
        }
        i = ~i;
        if(size == hashes.length)
        {
            // At sizes 4 to 7 this grows by half (4 becomes 6), where androidx grows straight to
            // 8.
            ensureCapacity(size < 4 ? 4 : size + (size >> 1));
        }
        System.arraycopy(hashes, i, hashes, i + 1, size - i);
        System.arraycopy(array, i << 1, array, (i + 1) << 1, (size - i) << 1);
        hashes[i] = key == null ? 0 : key.hashCode();
        array[i << 1] = key;
        array[(i << 1) + 1] = value;
        size++;
        return null;
    }

    public Object remove(Object key)
    {
        int i = indexOfKey(key);
        return i >= 0 ? removeAt(i) : null;
    }

    public Object removeAt(int index)
    {
        Object old = valueAt(index);
        System.arraycopy(hashes, index + 1, hashes, index, size - index - 1);
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        // The arrays never shrink here, while androidx shrinks them once the size falls below a
        // third of capacity.
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public void clear()
    {
        // Capacity is kept, where androidx's clear drops back to empty arrays.
        Arrays.fill(array, 0, size << 1, null);
        size = 0;
    }

    private void checkIndex(int index)
    {
        if(index < 0 || index >= size)
        {
            throw new ArrayIndexOutOfBoundsException(index);
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        // Another SimpleArrayMap that is not a Map is never equal here, unlike androidx, which
        // compares SimpleArrayMaps entry by entry.
        if(!(other instanceof Map) || ((Map)other).size() != size)
        {
            return false;
        }
        Map map = (Map)other;
        for(int i = 0; i < size; i++)
        {
            Object key = keyAt(i);
            Object value = valueAt(i);
            if(!Objects.equals(value, map.get(key)) || value == null && !map.containsKey(key))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 0;
        for(int i = 0; i < size; i++)
        {
            hash += Objects.hashCode(keyAt(i)) ^ Objects.hashCode(valueAt(i));
        }
        return hash;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("{");
        for(int i = 0; i < size; i++)
        {
            builder.append(i > 0 ? ", " : "").append(keyAt(i)).append('=').append(valueAt(i));
        }
        return builder.append('}').toString();
    }
}
