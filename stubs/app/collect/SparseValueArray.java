// Stands in for androidx.collection's SparseArrayCompat under the renamed package the loader's view
// model uses: int keys kept sorted beside their values, with the fields (values, count, garbage) it
// clears directly.
package app.collect;

import java.util.Arrays;

public class SparseValueArray
{

    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public int count;
    // Set when a removal left holes; this stand-in removes at once, so it stays false.
    public boolean garbage;

    public int size()
    {
        return count;
    }

    public int keyAt(int index)
    {
        return keys[index];
    }

    public Object valueAt(int index)
    {
        return values[index];
    }

    public Object get(int key)
    {
        int i = Arrays.binarySearch(keys, 0, count, key);
        return i >= 0 ? values[i] : null;
    }

    public void put(int key, Object value)
    {
        int i = Arrays.binarySearch(keys, 0, count, key);
        if(i >= 0)
        {
            values[i] = value;
            return;
        }
        i = ~i;
        if(count == keys.length)
        {
            keys = Arrays.copyOf(keys, count * 2 + 4);
            values = Arrays.copyOf(values, count * 2 + 4);
        }
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }
}
