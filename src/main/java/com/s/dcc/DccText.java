package com.s.dcc;

import android.content.Context;

import com.s.util.ResolvableString;
import com.stripe.cots.R;

/**
 * The texts of the currency-choice screen.
 */
public abstract class DccText implements ResolvableString {
    private DccText() {
    }

    /** An amount in one currency, as shown on its button. */
    public static final class CurrencyLabel extends DccText {
        private final String amount;

        public CurrencyLabel(String amount) {
            this.amount = amount;
        }

        @Override
        public String resolve(Context context) {
            return amount;
        }
    }

    /** The markup over the reference exchange rate, in percent; EU rates refer to the ECB rate. */
    public static final class Markup extends DccText {
        private final String percent;
        private final boolean eu;

        public Markup(String percent, boolean eu) {
            this.percent = percent;
            this.eu = eu;
        }

        @Override
        public String resolve(Context context) {
            return context.getString(eu ? R.string.message_mark_up_eu_label : R.string.message_mark_up_non_eu_label, percent);
        }
    }

    /** The exchange rate, e.g. "1 EUR = 1.0842 USD". */
    public static final class ConversionRate extends DccText {
        private final String rate;

        public ConversionRate(String rate) {
            this.rate = rate;
        }

        @Override
        public String resolve(Context context) {
            return rate;
        }
    }

    /** That the rate is an estimate, fixed when the transaction is processed. */
    public static final class Disclosure extends DccText {
        public static final Disclosure INSTANCE = new Disclosure();

        private Disclosure() {
        }

        @Override
        public String resolve(Context context) {
            return context.getString(R.string.message_disclosure_extended_auth);
        }
    }
}
