/*
 * Wraps another OutcomeListener and stops the given Stopwatch before handing each outcome on
 * unchanged.
 */
package com.s.context;

import com.s.timing.Stopwatch;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;

/**
 * Stops the transaction's stopwatch when the outcome arrives, then hands the outcome on.
 */
public final class TimedOutcomeListener implements OutcomeListener {
    private final TransactionContext context;
    private final OutcomeListener listener;
    private final Stopwatch stopwatch;

    public TimedOutcomeListener(TransactionContext context, OutcomeListener listener, Stopwatch stopwatch) {
        this.context = context;
        this.listener = listener;
        this.stopwatch = stopwatch;
    }

    @Override
    public void onOutcome(TransactionContext context, TransactionOutcome outcome) {
        // The stopwatch is stopped before the wrapped listener runs, so the time that listener
        // spends is not counted.
        stopwatch.stop();
        listener.onOutcome(context, outcome);
    }
}
