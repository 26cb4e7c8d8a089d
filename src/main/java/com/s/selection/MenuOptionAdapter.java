/*
 * Feeds a RecyclerView a list of MenuOption rows, each an item button labelled from its option,
 * and turns taps into calls of a replaceable selection callback. setItems diffs the old list
 * against the new one and dispatches per-item change events rather than a full refresh. A click
 * listener is attached once per view holder, at creation. handleItemClick resolves the holder's
 * current adapter position at tap time, so a recycled or moved row maps to the option now at that
 * position.
 */
package com.s.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.l0_2;

import com.s.kx.OptionSelectionListItemBinding;
import com.s.diff.ListDiffCallback;
import com.s.widget.ItemClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class MenuOptionAdapter extends RecyclerView.Adapter {
    @NotNull
    private List<? extends MenuOption> items;
    @NotNull
    private Function1<? super MenuOption, Unit> selectionCallback;

    public MenuOptionAdapter() {
        this.items = CollectionsKt.emptyList();
        // Until a callback is set, selections are ignored.
        this.selectionCallback = new l0_2(19);
    }

    public final void setSelectionCallback(@NotNull Function1<? super MenuOption, Unit> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    public final void setItems(@NotNull List<? extends MenuOption> items) {
        final List<? extends MenuOption> oldItems = this.items;
        // The diff is computed while items still holds the old list. The field is swapped before
        // dispatch, so getItemCount and onBindViewHolder see the new list as the RecyclerView
        // reacts to each event.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback<>(oldItems, items));
        this.items = items;
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @NotNull
    public PaymentMethodViewHolder createItemViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // The row is inflated without attaching, since RecyclerView adds item views itself.
        final PaymentMethodViewHolder paymentMethodViewHolder = new PaymentMethodViewHolder(OptionSelectionListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        paymentMethodViewHolder.getBinding().itemButton.setOnClickListener(new ItemClickListener(this, paymentMethodViewHolder, 2));
        return paymentMethodViewHolder;
    }

    public void bindItem(@NotNull PaymentMethodViewHolder paymentMethodViewHolder, int position) {
        paymentMethodViewHolder.bind(items.get(position), position);
    }

    public final void select(int position) {
        // position must be a valid index into items; an out-of-range value throws from List.get.
        selectionCallback.invoke(items.get(position));
    }

    private static final Unit selectionCallback$lambda$0(final MenuOption option) {
        return Unit.INSTANCE;
    }

    private static final void onCreateViewHolder$lambda$1$lambda$0(MenuOptionAdapter adapter, PaymentMethodViewHolder holder, View view) {
        // getBindingAdapterPosition is NO_POSITION while the row is being removed or its position
        // is pending; such taps are dropped instead of selecting a stale index.
        final int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.select(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PaymentMethodViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public static Unit ignoreSelection(MenuOption option) {
        return selectionCallback$lambda$0(option);
    }

    public static void handleItemClick(MenuOptionAdapter adapter, PaymentMethodViewHolder holder, View view) {
        MenuOptionAdapter.onCreateViewHolder$lambda$1$lambda$0(adapter, holder, view);
    }

    public static final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final OptionSelectionListItemBinding binding;

        public PaymentMethodViewHolder(@NotNull OptionSelectionListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final OptionSelectionListItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(@NotNull MenuOption option, int position) {
            this.binding.itemButton.setText(option.getLabel().resolve(this.itemView.getContext()));
            // The content description is the fixed text plus the row index, e.g. position 2 gives
            // item_button2, so each row's button is distinct.
            this.binding.itemButton.setContentDescription("item_button" + position);
        }
    }
}
