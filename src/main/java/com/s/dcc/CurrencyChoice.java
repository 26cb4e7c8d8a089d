package com.s.dcc;

/**
 * The currency the customer picks: the card's (primary) or the transaction's (secondary).
 */
public abstract class CurrencyChoice {
    private CurrencyChoice() {
    }

    public static final class Primary extends CurrencyChoice {
        public static final Primary INSTANCE = new Primary();

        private Primary() {
        }
    }

    public static final class Secondary extends CurrencyChoice {
        public static final Secondary INSTANCE = new Secondary();

        private Secondary() {
        }
    }
}
