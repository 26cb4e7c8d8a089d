// Stands in for androidx.collection ArrayMap's entry iterator under the renamed package: each entry
// it returns is itself, a live Map.Entry on the current slot.
package app.collect;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Not yet part of the collection: androidx's entry iterator throws IllegalStateException from
 * equals and hashCode when no entry is current, and this iterator does not.
 */
public final class ArrayMapEntryIterator
    implements Iterator, Map.Entry
{

    public final ArrayMap map;
    public int end;
    public int index;
    public boolean entryValid;

    public ArrayMapEntryIterator(ArrayMap arraymap)
    {
        map = arraymap;
        end = arraymap.size - 1;
        index = -1;
    }

    @Override
    public boolean hasNext()
    {
        return index < end;
    }

    @Override
    public Object next()
    {
        if(!hasNext())
        {
            throw new NoSuchElementException();
        }
        index++;
        entryValid = true;
        return this;
    }

    @Override
    public void remove()
    {
        if(!entryValid)
        {
            throw new IllegalStateException();
        }
        map.removeAt(index);
        index--;
        end--;
        entryValid = false;
    }

    @Override
    public Object getKey()
    {
        checkEntry();
        return map.keyAt(index);
    }

    @Override
    public Object getValue()
    {
        checkEntry();
        return map.valueAt(index);
    }

    @Override
    public Object setValue(Object value)
    {
        checkEntry();
        return map.setValueAt(index, value);
    }

    private void checkEntry()
    {
        if(!entryValid)
        {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
    }

    @Override
    public boolean equals(Object other)
    {
        // With no current entry this returns false, where androidx throws IllegalStateException.
        return other instanceof Map.Entry && entryValid
            && Objects.equals(getKey(), ((Map.Entry)other).getKey())
            && Objects.equals(getValue(), ((Map.Entry)other).getValue());
    }

    @Override
    public int hashCode()
    {
        // With no current entry this gives 0, where androidx throws IllegalStateException.
        return entryValid ? Objects.hashCode(getKey()) ^ Objects.hashCode(getValue()) : 0;
    }

    @Override
    public String toString()
    {
        return getKey() + "=" + getValue();
    }
}
