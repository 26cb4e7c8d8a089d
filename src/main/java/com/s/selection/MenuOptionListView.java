/*
 * A FrameLayout that inflates an option list layout into itself and shows MenuOption items through
 * its own MenuOptionAdapter. setItems and setOnSelectionCallback pass straight to that adapter, so
 * the view owns both the RecyclerView setup and the adapter.
 */
package com.s.selection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.s.kx.OptionSelectionListBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MenuOptionListView extends FrameLayout {
    @NotNull
    private final OptionSelectionListBinding binding;
    @NotNull
    private final MenuOptionAdapter adapter;

    public MenuOptionListView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.binding = OptionSelectionListBinding.inflate(LayoutInflater.from(context), this);
        this.adapter = new MenuOptionAdapter();
        final RecyclerView recyclerView = this.binding.selectionList;
        // Declares that adapter changes do not change the RecyclerView's own size, letting item
        // updates skip relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Items fill from the bottom, so a short list sits against the lower edge.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.adapter);
        // With no item animator, diff updates from setItems apply instantly, without change
        // animations.
        recyclerView.setItemAnimator(null);
    }

    public final void setItems(@NotNull List<? extends MenuOption> items) {
        adapter.setItems(items);
    }

    public final void setOnSelectionCallback(@NotNull Function1<? super MenuOption, Unit> callback) {
        adapter.setSelectionCallback(callback);
    }
}
