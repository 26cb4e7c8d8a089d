/*
 * Checks the view binding classes against their layouts under Robolectric. Layouts inflated with
 * attachToParent false get a parent, and the merge layouts are inflated into a parent. Each
 * binding is expected to expose non-null fields for its views, with the nesting shown, such as the
 * option button sitting directly under the root. The second test expects bind on a bare
 * FrameLayout, and a merge inflate with a null parent, to throw NullPointerException, with bind
 * naming the missing view ID in its message.
 */
package com.s.kx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.s.kt.IconButton;
import com.s.lb.BodyBinding;
import com.s.lb.ListBinding;
import com.s.lb.ListItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void bindingsInflateTheirLayouts() {
        // One parent serves every non-attaching inflate; with attachToParent false it only
        // supplies layout params, and the inflated views are not added to it.
        FrameLayout parent = new FrameLayout(activity);
        ListItemBinding item = ListItemBinding.inflate(inflater, parent, false);
        assertSame(item.label, item.getRoot().findViewById(com.stripe.cots.R.id.label));
        assertNotNull(item.endSwitch);
        assertNotNull(item.progressIndicator);

        // merge layouts bind to the parent they were inflated into
        BodyBinding body = BodyBinding.inflate(inflater, new FrameLayout(activity));
        // Writing the text and reading it back confirms that the field is a live TextView in the
        // inflated tree.
        body.body.setText("Tap your card");
        assertEquals("Tap your card", body.body.getText().toString());
        assertNotNull(ListBinding.inflate(inflater, new FrameLayout(activity)).recyclerView);
        assertNotNull(OptionSelectionListBinding.inflate(inflater, new FrameLayout(activity)).selectionList);

        OptionSelectionListItemBinding option = OptionSelectionListItemBinding.inflate(inflater, parent, false);
        assertSame(option.getRoot(), option.itemButton.getParent());
        NonCardPaymentMethodItemBinding method = NonCardPaymentMethodItemBinding.inflate(inflater, parent, false);
        assertSame(method.paymentImage.getParent(), method.imageContainer);
        assertTrue(method.getRoot() instanceof LinearLayout);
        assertNotNull(PaymentMethodSectionHeaderBinding.inflate(inflater, parent, false).textLabel);

        // bind on a bare IconButton is expected to return a binding whose first button is that
        // same view.
        IconButton cancel = new IconButton(activity, null);
        assertSame(cancel, CancelButtonBinding.bind(cancel).getFirstButton());
    }

    @Test
    public void bindRefusesLayoutWithoutItsViews() {
        // An empty FrameLayout has none of the item's child IDs, so bind is expected to fail with
        // a message that names the ID.
        NullPointerException e = assertThrows(NullPointerException.class, () -> ListItemBinding.bind(new FrameLayout(activity)));
        assertTrue(e.getMessage().startsWith("Missing required view with ID: "));
        assertThrows(NullPointerException.class, () -> BodyBinding.bind(new FrameLayout(activity)));
        // A merge layout has no root of its own to return, so inflating it with a null parent is
        // expected to be refused too.
        assertThrows(NullPointerException.class, () -> BodyBinding.inflate(inflater, null));
    }
}
