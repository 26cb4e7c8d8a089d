/*
 * Gives DiffUtil two item lists and judges both identity and contents with Objects.equals. An item
 * whose value changed therefore counts as removed and inserted, not as updated.
 */
package com.s.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Compares an old and a new item list by equality, for the list animations.
 */
public final class ListDiffCallback<T> extends DiffUtil.Callback {
    private final List<? extends T> oldItems;
    private final List<? extends T> newItems;

    public ListDiffCallback(List<? extends T> oldItems, List<? extends T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Objects.equals treats two null entries as the same item; otherwise it calls equals on
        // the old element.
        return Objects.equals(oldItems.get(oldPosition), newItems.get(newPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // This repeats the identity test, so DiffUtil reports no content change for any pair
        // already matched.
        return Objects.equals(oldItems.get(oldPosition), newItems.get(newPosition));
    }
}
