package com.s.transaction;

import com.s.context.OutcomeListener;
import com.s.control.ReaderControl;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;

/**
 * Runs a transaction flow's steps on the scheduler; each step gets this runner, goes on with
 * proceed() and ends the transaction with complete(outcome). A cancelled transaction runs no
 * further step.
 */
public final class FlowRunner<Data> {
    private final FlowScheduler scheduler;
    private final TransactionFlow<Data> flow;
    private final Data context;
    private final ReaderControl reader;
    private final OutcomeListener listener;

    public FlowRunner(FlowScheduler scheduler, TransactionFlow<Data> flow, Data context, ReaderControl reader,
            OutcomeListener listener) {
        this.scheduler = scheduler;
        this.flow = flow;
        this.context = context;
        this.reader = reader;
        this.listener = listener;
    }

    public Data getContext() {
        return context;
    }

    public void start() {
        scheduler.execute(() -> flow.run(this));
    }

    public void proceed() {
        if (!isCancelled()) {
            flow.next(this);
        }
    }

    public void complete(TransactionOutcome outcome) {
        reader.stop();
        listener.onOutcome((com.s.context.TransactionContext) context, outcome);
    }

    private boolean isCancelled() {
        return context instanceof com.s.context.TransactionContext && ((com.s.context.TransactionContext) context).isCancelled();
    }
}
