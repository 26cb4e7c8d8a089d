package com.talrolio.mpos.sdk.card.apdu.error;

/**
 * A failed command: the card's status word (SW1 SW2), or -1 when the card gave no reply.
 */
public final class ApduError {
    private final int statusWord;

    public ApduError(int statusWord) {
        this.statusWord = statusWord;
    }

    public int getStatusWord() {
        return statusWord;
    }

    @Override
    public String toString() {
        return statusWord < 0 ? "ApduError(no response)" : String.format("ApduError(%04X)", statusWord);
    }
}
