/*
 * Lays out the list view in a Robolectric activity at a fixed 480 by 800 and taps its RecyclerView
 * rows. The shared clicked list records the item click listener as text@position, and the second
 * item's own onClick adds "custom". This lets a test see which callback a tap reached and in what
 * order. The second test swaps in new items and taps a row before layout runs again, expecting the
 * report to name the item still drawn there.
 */
package com.s.kt

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StripeListTest {
    private val clicked = mutableListOf<String>()

    /** A list on screen showing the items, its taps noted in [clicked] as "text@position". */
    private fun shownList(items: List<StripeList.Item>): StripeList {
        // setup() brings the activity to the resumed state so the view can be attached and laid
        // out in it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = StripeList(activity)
        list.setItemClickListener { model, position -> clicked += "${model.textInfo.text}@$position" }
        list.setItems(items)
        activity.setContentView(list)
        // The explicit measure and layout, together with idling the main looper for posted work,
        // make the RecyclerView create view holders so that findViewHolderForAdapterPosition
        // returns rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        ShadowLooper.idleMainLooper()
        return list
    }

    @Test
    fun showsRowsAndSendsTapsToTheirCallbacks() {
        // Row 0 relies only on the shared listener, row 1 has its own onClick, and row 2 ends in a
        // switch accessory.
        val list = shownList(listOf(
            StripeList.Item(text = "Tip 10%", subtitle = "$1.00", subtitleLocation = StripeList.Placement.BELOW),
            StripeList.Item(text = "Custom", onClick = { clicked += "custom" }),
            StripeList.Item(text = "Receipt", endInfo = StripeList.Accessory.Switch(true)),
        ))

        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)!!
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$1.00", first.findViewById<TextView>(R.id.subtitle_below)!!.text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.subtitle_above)!!.visibility)
        // The first tap is expected to reach the shared listener as Tip 10%@0, and the second to
        // reach only the item's onClick. The switch row is not clickable, so clicked holds exactly
        // these two entries.
        first.performClick()
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val switchRow = rows.findViewHolderForAdapterPosition(2)!!.itemView
        assertFalse(switchRow.isClickable)
        assertEquals(listOf("Tip 10%@0", "custom"), clicked)
    }

    @Test
    fun aTapBeforeTheNewListIsShownReportsTheRowOnScreen() {
        val list = shownList(listOf(StripeList.Item(text = "Cash"), StripeList.Item(text = "Card")))

        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)!!
        // setItems puts Refund at the front, but without a new layout pass row 0 still shows Cash,
        // so the tap is expected to report Cash@0 rather than Refund.
        list.setItems(listOf(StripeList.Item(text = "Refund"), StripeList.Item(text = "Cash"), StripeList.Item(text = "Card")))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("Cash@0"), clicked)
    }
}
