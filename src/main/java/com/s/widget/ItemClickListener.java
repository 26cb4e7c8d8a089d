/*
 * Routes a row's click by kind: kind 2 casts adapter and holder to the menu option adapter and its
 * payment-method holder and passes the click to that adapter's static handler, while any other
 * kind does nothing.
 */
package com.s.widget;

import android.view.View;

import com.s.selection.MenuOptionAdapter;

/**
 * Click listeners of the list rows, by kind: 2 selects the row's menu option.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final Object adapter;
    private final Object holder;
    private final int kind;

    public ItemClickListener(Object adapter, Object holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            MenuOptionAdapter.handleItemClick((MenuOptionAdapter) adapter,
                    (MenuOptionAdapter.PaymentMethodViewHolder) holder, view);
        }
    }
}
