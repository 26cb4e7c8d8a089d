/*
 * Exercises the payment method adapter with a header row followed by method rows, laid out in a
 * RecyclerView in a Robolectric activity. A tap on a method row passes that row's
 * PaymentMethodType to the callback, and a tap on the header passes nothing. A method built
 * without a description hides its description view. The second test calls itemClicked directly
 * with out-of-range and header positions and expects no callback at all.
 */
package com.s.ku

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.s.util.ResolvableString
import com.stripe.cots.R
import com.stripe.stripeterminal.external.models.PaymentMethodType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PaymentMethodAdapterTest {
    /**
     * Each ResolvableString returns this fixed text, so the rows show exactly the strings asserted
     * below.
     */
    private fun text(value: String) = ResolvableString { value }

    @Test
    fun showsMethodsUnderHeadersAndSendsTheTappedType() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<PaymentMethodType>()
        val items = listOf(
            PaymentMethodSectionHeaderItem(text("Other ways to pay")),
            PaymentMethodItem(PaymentMethodType.WECHAT_PAY, text("WeChat Pay"), text("Scan a QR code"), android.R.drawable.ic_menu_camera),
            PaymentMethodItem(PaymentMethodType.AFFIRM, text("Affirm"), null, android.R.drawable.ic_menu_add)
        )
        // RecyclerView lays out no rows without a layout manager, so one is set before the
        // adapter.
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = PaymentMethodAdapter(items) { picked += it }
        }
        activity.setContentView(list)
        // A fixed measure and layout, plus idling the looper, create the view holders that the
        // position lookups below need.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        ShadowLooper.idleMainLooper()

        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Other ways to pay", header.findViewById<TextView>(R.id.header_content)!!.text.toString())
        val affirm = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Affirm", affirm.findViewById<TextView>(R.id.header_payment_method_name)!!.text.toString())
        // The third item was given null for its description, so the test expects that view to be
        // gone.
        assertEquals(View.GONE, affirm.findViewById<View>(R.id.body_payment_method_description)!!.visibility)

        // The taps go header, third row, second row. The header adds nothing, so picked lists the
        // two method types in tap order.
        header.performClick()
        affirm.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(PaymentMethodType.AFFIRM, PaymentMethodType.WECHAT_PAY), picked)
    }

    @Test
    fun positionOutsideTheListIsIgnored() {
        val picked = mutableListOf<PaymentMethodType>()
        val adapter = PaymentMethodAdapter(listOf(PaymentMethodSectionHeaderItem(text("Cards")))) { picked += it }
        // NO_POSITION, position 5 past the single item, and position 0, which is a header, are all
        // expected to be ignored.
        adapter.itemClicked(RecyclerView.NO_POSITION)
        adapter.itemClicked(5)
        adapter.itemClicked(0)
        assertEquals(emptyList<PaymentMethodType>(), picked)
    }
}
