/*
 * Index-based iterator shared by the ArrayMap key and value views and by ArraySet, chosen by kind.
 * It takes the size when created and counts it down on each remove, so it stays in step with
 * removals made through it.
 */
package app.collect;

import androidx.collection.ArraySet;

import com.google.crypto.tink.subtle.a_2;

import java.util.Iterator;

import errors.IterationExceptions;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapViewIterator
    implements Iterator, KMappedMarker
{

    public boolean canRemove;
    public int index;
    // 0 iterates ArrayMap keys, 1 ArrayMap values, 2 ArraySet elements.
    public int kind;
    public Object target;
    public int size;

    public MapViewIterator(ArrayMap map, int kind)
    {
        this(map.size);
        this.kind = kind;
        target = map;
    }

    public MapViewIterator(ArraySet set)
    {
        this(set.size());
        kind = 2;
        target = set;
    }

    public MapViewIterator(int size)
    {
        this.size = size;
        index = 0;
        canRemove = false;
    }

    @Override
    public final boolean hasNext()
    {
        return index < size;
    }

    @Override
    public final Object next()
    {
        if(!hasNext())
        {
            IterationExceptions.throwNoSuchElement();
            return null;
        } else
        {
            int i = index;
            Object element;
            switch(kind)
            {
            case 0:
                element = ((ArrayMap)target).keyAt(i);
                break;

            case 1:
                element = ((ArrayMap)target).valueAt(i);
                break;

            default:
                element = ((ArraySet)target).valueAt(i);
                break;
            }
            index = 1 + index;
            canRemove = true;
            return element;
        }
    }

    @Override
    public final void remove()
    {
        // Steps index back to the element next() just returned and removes it at that position.
        // With size 3, two next() calls and a remove leave index 1 and size 2, and the following
        // next() reads index 1 again. canRemove is cleared, so a second remove needs another
        // next() first.
        if(canRemove)
        {
            index = -1 + index;
            switch(kind)
            {
            // For both map kinds the whole entry goes, key and value alike.
            case 0:
                ((ArrayMap)target).removeAt(index);
                break;

            case 1:
                ((ArrayMap)target).removeAt(index);
                break;

            default:
                ((ArraySet)target).removeAt(index);
                break;
            }
            size = -1 + size;
            canRemove = false;
        } else
        {
            a_2.j("Call next() before removing an element.");
        }
    }
}
