/*
 * Builds by hand the view tree that PaymentSelectionBinding.bind looks up by id, hands the binding
 * to PaymentSelectionBinder.bind, lays the tree out under Robolectric, and checks the text,
 * visibility, enabled state and tap callbacks that result. screen() has to run before bind. layOut
 * has to run before the RecyclerView rows are looked up, because findViewHolderForAdapterPosition
 * only returns rows that have been laid out. The second test binds twice on one binding, so it
 * checks that a rebind undoes what the first bind set.
 */
package com.s.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.paymentui.view.SelectionsView;
import com.s.kt.CardIcon;
import com.s.kt.IconButton;
import com.s.kt.ItemButton;
import com.s.kt.TextLabel;
import com.s.kx.PaymentSelectionBinding;
import com.stripe.cots.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PaymentSelectionBinderTest {
    /**
     * setup() drives the activity through its lifecycle. JUnit makes a new test instance per
     * method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The id is set before the view is added so that the binding's lookups find it. The view is
     * returned with its own type so callers can nest children in it.
     */
    private <T extends View> T add(ViewGroup parent, T view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    /**
     * Both card items get their own card_icon and label children under the same ids. Lookups
     * through each item therefore stay inside that item.
     */
    private void cardItem(ViewGroup root, int id) {
        ConstraintLayout item = add(root, new ConstraintLayout(activity), id);
        add(item, new CardIcon(activity, null), R.id.card_icon);
        add(item, new TextLabel(activity, null), R.id.label);
    }

    /**
     * Each child carries an id that PaymentSelectionBinding.bind reads. continue_item wraps an
     * ItemButton under item_button, as the asserts on binding.continueItem.itemButton expect.
     */
    private PaymentSelectionBinding screen() {
        FrameLayout root = new FrameLayout(activity);
        add(root, new TextLabel(activity, null), R.id.amount);
        cardItem(root, R.id.application_label);
        add(root, new IconButton(activity, null), R.id.cancel_button_include);
        cardItem(root, R.id.card_item);
        add(root, new ConstraintLayout(activity), R.id.container);
        FrameLayout continueItem = add(root, new FrameLayout(activity), R.id.continue_item);
        add(continueItem, new ItemButton(activity, null), R.id.item_button);
        add(root, new TextLabel(activity, null), R.id.footer);
        add(root, new TextLabel(activity, null), R.id.header);
        // The first test finds a RecyclerView with id selection_list inside this view and reads
        // the option rows from it.
        add(root, new MenuOptionListView(activity, null), R.id.option_list);
        add(root, new TextLabel(activity, null), R.id.selected_value);
        add(root, new SelectionsView(activity, null), R.id.selections);
        return PaymentSelectionBinding.bind(root);
    }

    /**
     * The exact 480x800 measure and layout give the RecyclerView room to create its rows.
     * idleMainLooper then runs any work posted to the main thread before the asserts read the
     * views.
     */
    private void layOut(View view) {
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheSelectionAndSendsTapsToTheCallbacks() {
        PaymentSelectionBinding binding = screen();
        List<MenuOption> picked = new ArrayList<>();
        AtomicInteger confirmed = new AtomicInteger();
        // The labels come from lambdas taking a context. "Checking" sits at position 0 and
        // "Savings" at position 1.
        List<MenuOption> options = Arrays.asList(new MenuOption(c -> "Checking"), new MenuOption(c -> "Savings"));
        // The arguments are, in order: header text, selected value, options, the flag the asserts
        // tie to the continue button's enabled state, the continue callback, the option callback,
        // and footer text. The callbacks return Unit.INSTANCE because they are Kotlin function
        // types called from Java.
        PaymentSelectionBinder.bind(binding, c -> "Select account", new SelectionText.Description("Visa •••• 4242"),
                options, true, () -> {
                    confirmed.incrementAndGet();
                    return kotlin.Unit.INSTANCE;
                }, o -> {
                    picked.add(o);
                    return kotlin.Unit.INSTANCE;
                }, c -> "Fees may apply");
        layOut(binding.getRoot());

        assertEquals("Select account", binding.header.getText().toString());
        assertEquals(View.VISIBLE, binding.selectedValue.getVisibility());
        assertEquals("Visa •••• 4242", binding.selectedValue.getText().toString());
        assertEquals(View.VISIBLE, binding.cardItem.getRootLayout().getVisibility());
        // The footer text is expected in the card item's label rather than in the footer view.
        assertEquals("Fees may apply", binding.cardItem.label.getText().toString());

        RecyclerView list = binding.optionList.findViewById(R.id.selection_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The row at adapter position 1 is the second option. Its tappable view is the one with id
        // item_button.
        TextView savings = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_button);
        assertEquals("Savings", savings.getText().toString());
        savings.performClick();
        // The pick callback must receive the very MenuOption object passed in, not a copy with the
        // same label.
        assertEquals(Arrays.asList(options.get(1)), picked);

        assertTrue(binding.continueItem.itemButton.isEnabled());
        binding.continueItem.itemButton.performClick();
        assertEquals(1, confirmed.get());
    }

    @Test
    public void rebindWithoutDescriptionOrFooterHidesThem() {
        PaymentSelectionBinding binding = screen();
        PaymentSelectionBinder.bind(binding, c -> "Select account", new SelectionText.Description("Visa"),
                Arrays.asList(new MenuOption(c -> "Checking")), true, () -> kotlin.Unit.INSTANCE,
                o -> kotlin.Unit.INSTANCE, c -> "Fees may apply");
        // bit 0x40 of the default bridge leaves the footer unset
        PaymentSelectionBinder.bind$default(binding, c -> "Select account", null,
                Arrays.asList(new MenuOption(c -> "Checking")), false, () -> kotlin.Unit.INSTANCE,
                o -> kotlin.Unit.INSTANCE, c -> "ignored", 0x40, null);

        // the value keeps its space but loses the previous text; the footer card collapses
        assertEquals(View.INVISIBLE, binding.selectedValue.getVisibility());
        assertEquals("", binding.selectedValue.getText().toString());
        assertEquals(View.GONE, binding.cardItem.getRootLayout().getVisibility());
        assertEquals(View.GONE, binding.footer.getVisibility());
        // The false flag in the second bind turns the continue button off again after the first
        // bind enabled it.
        assertFalse(binding.continueItem.itemButton.isEnabled());
    }
}
