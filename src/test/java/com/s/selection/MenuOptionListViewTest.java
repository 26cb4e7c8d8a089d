/*
 * Shows three menu options in the view's selection list under Robolectric and checks the row text,
 * each row's content description and the tap callback. A tap on the second row sends that
 * MenuOption to the callback. The last step shrinks the list to two items while still holding the
 * third row's button view, then taps that button and expects the callback not to run.
 */
package com.s.selection;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stripe.cots.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuOptionListViewTest {
    /**
     * Each option's text lambda ignores its context and returns the fixed label.
     */
    private static MenuOption option(String text) {
        return new MenuOption(context -> text);
    }

    private static RecyclerView listOf(MenuOptionListView view) {
        return view.findViewById(R.id.selection_list);
    }

    /**
     * Attaching the view, measuring it at 480 by 800, laying it out and idling the main looper
     * make the RecyclerView bind its rows, so view holders can be found by position.
     */
    private static void layOut(Activity activity, View view) {
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsOptionsAndSendsTapsToTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuOptionListView view = new MenuOptionListView(activity, null);
        List<MenuOption> picked = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.
        view.setOnSelectionCallback(o -> {
            picked.add(o);
            return kotlin.Unit.INSTANCE;
        });
        List<MenuOption> options = Arrays.asList(option("Visa •••• 4242"), option("Cash"), option("Gift card"));
        view.setItems(options);
        layOut(activity, view);

        RecyclerView list = listOf(view);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_button);
        assertEquals("Cash", second.getText().toString());
        // The description is expected to be item_button followed by the adapter position, here 1.
        assertEquals("item_button1", second.getContentDescription());
        second.performClick();
        assertEquals(Arrays.asList(options.get(1)), picked);

        // a tap on a row that is being removed selects nothing
        TextView third = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_button);
        view.setItems(options.subList(0, 2));
        third.performClick();
        assertEquals(Arrays.asList(options.get(1)), picked);
    }
}
