/*
 * A callback that receives a finished transaction's context together with its outcome.
 */
package com.s.context;

import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;

/**
 * Receives a transaction's outcome.
 */
public interface OutcomeListener {
    void onOutcome(TransactionContext context, TransactionOutcome outcome);
}
