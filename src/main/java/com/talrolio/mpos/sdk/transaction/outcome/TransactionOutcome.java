package com.talrolio.mpos.sdk.transaction.outcome;

/**
 * A transaction's outcome, with the prompt to show for it when there is one.
 */
public final class TransactionOutcome {
    public final OutcomeType type;
    public final UiRequest uiRequest;

    public TransactionOutcome(OutcomeType type, UiRequest uiRequest) {
        this.type = type;
        this.uiRequest = uiRequest;
    }

    /** The form with defaults: bit 2 of mask drops the prompt. */
    public TransactionOutcome(OutcomeType type, UiRequest uiRequest, int mask, Object marker) {
        this(type, (mask & 2) != 0 ? null : uiRequest);
    }
}
