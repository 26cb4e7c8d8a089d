/*
 * Builds the QR code screen by hand instead of inflating a layout. Views with the expected IDs are
 * added to a ConstraintLayout, with the code image nested in a card and its content layout, and
 * the root is passed to QrCodeBinding.bind. QrCodeBinder.bind then receives a header title, a
 * brand style, PNG bytes for the code, a flag for the cancel button and a callback for its tap.
 * The tests expect text, tint, content description and visibility on the bound views, and a
 * decoded 21-pixel-wide bitmap in the code view. They also expect the second button's description
 * to differ with the flag.
 */
package com.s.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.paymentui.widget.ActionButton;
import com.s.kt.IconButton;
import com.s.kt.TextLabel;
import com.s.kx.QrCodeBinding;
import com.stripe.cots.R;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeBinderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The ID is set before the view is added so that bind can find the view by it, and the view
     * comes back typed as it was passed, so a nested parent can be kept.
     */
    private <T extends View> T add(ViewGroup parent, T view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    private QrCodeBinding screen() {
        ConstraintLayout root = new ConstraintLayout(activity);
        // This IconButton under cancel_button_include becomes binding.cancelButton, whose second
        // button the tests read and tap.
        add(root, new IconButton(activity, null), R.id.cancel_button_include);
        add(root, new TextLabel(activity, null), R.id.amount_header);
        add(root, new TextLabel(activity, null), R.id.scan_prompt);
        add(root, new ActionButton(activity, null), R.id.button_edit_tip);
        add(root, new LinearLayout(activity), R.id.details);
        add(root, new TextLabel(activity, null), R.id.header_qr_code_label);
        add(root, new ImageView(activity), R.id.image_qr_code_icon);
        CardView card = add(root, new CardView(activity), R.id.layout_qr_code);
        // The code image goes inside the card's content layout rather than directly under the
        // root.
        ConstraintLayout content = add(card, new ConstraintLayout(activity), R.id.layout_qr_code_content);
        add(content, new ImageView(activity), R.id.image_view_qr_code);
        return QrCodeBinding.bind(root);
    }

    /**
     * Encodes a blank 21 by 21 ARGB bitmap as PNG. The width check below shows that the bytes were
     * decoded into the image view, not merely stored.
     */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void showsTheCodeAndBrandAndSendsTheButtonTap() {
        QrCodeBinding binding = screen();
        AtomicInteger taps = new AtomicInteger();
        // The flag is true here. The lambda returns Unit because the callback is a Kotlin function
        // type called from Java.
        QrCodeBinder.bind(binding, new HeaderText.Title("$12.00"), new BrandStyle("WeChat Pay", 0xFF07C160, android.R.drawable.ic_menu_camera),
                png(), true, () -> {
                    taps.incrementAndGet();
                    return kotlin.Unit.INSTANCE;
                });
        assertEquals("$12.00", binding.amountHeader.getText().toString());
        assertEquals("Scan to pay", binding.scanPrompt.getText().toString());
        assertEquals("WeChat Pay", binding.headerQrCodeLabel.getText().toString());
        // The brand colour is expected both as the tint of the edit tip button and, written as an
        // ARGB hex string, as its content description.
        assertEquals(0xFF07C160, binding.buttonEditTip.getBackgroundTintList().getDefaultColor());
        assertEquals("#FF07C160", binding.buttonEditTip.getContentDescription());
        assertEquals(View.VISIBLE, binding.imageQrCodeIcon.getVisibility());
        assertEquals(21, ((BitmapDrawable) binding.qrCode.getDrawable()).getBitmap().getWidth());
        // With the flag true, the second button has no description, and one tap on it is expected
        // to reach the callback exactly once.
        assertNull(binding.cancelButton.secondButton.getContentDescription());
        binding.cancelButton.secondButton.performClick();
        assertEquals(1, taps.get());
    }

    @Test
    public void brandIconFailureAndNoCancelStillBindTheRest() {
        QrCodeBinding binding = screen();
        // The brand has an empty name and icon resource 0, and the flag is false; the rest of the
        // screen is still expected to bind without throwing.
        QrCodeBinder.bind(binding, new HeaderText.Title("$5.00"), new BrandStyle("", 0xFF000000, 0),
                png(), false, () -> kotlin.Unit.INSTANCE);
        // With the flag false, the second button reads Restart transaction instead of having no
        // description.
        assertEquals("Restart transaction", binding.cancelButton.secondButton.getContentDescription());
        // an empty brand name hides its row
        assertEquals(View.GONE, binding.headerQrCodeLabel.getVisibility());
    }
}
