package com.s.qrcode;

import android.content.Context;

import com.s.util.ResolvableString;
import com.stripe.cots.R;

/**
 * The QR screen's header texts.
 */
public abstract class HeaderText implements ResolvableString {
    private HeaderText() {
    }

    /** The title, such as the amount to pay. */
    public static final class Title extends HeaderText {
        private final String text;

        public Title(String text) {
            this.text = text;
        }

        @Override
        public String resolve(Context context) {
            return text;
        }
    }

    /** The prompt to scan the code. */
    public static final class Subtitle extends HeaderText {
        public static final Subtitle INSTANCE = new Subtitle();

        private Subtitle() {
        }

        @Override
        public String resolve(Context context) {
            return context.getString(R.string.message_scan_to_pay);
        }
    }
}
