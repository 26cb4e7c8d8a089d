/*
 * Holds the collaborators of one card transaction and hands them to the flow steps that run
 * against it. Session queries and updates are forwarded to the Session. The configuration,
 * transaction data, connection, processing data, terminal info and outcome listener are returned
 * exactly as passed in. execute wraps a flow in a FlowRunner together with this context and the
 * reader control, and reports outcomes through a TimedOutcomeListener built on this context's
 * stopwatch. The elapsed time of that stopwatch and of the internal timer are both subtracted from
 * the connection time in getExecutionTime.
 */
package com.s.transaction;

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultTransactionContext implements com.s.context.TransactionContext {
    @NotNull
    private final ReaderConfiguration configuration;
    @NotNull
    private final TransactionData transactionData;
    @NotNull
    private final com.s.reader.ReaderConnection connection;
    @NotNull
    private final ProcessingData processingData;
    @NotNull
    private final com.s.context.OutcomeListener outcomes;
    /**
     * Set by cancel and never reset, so cancel's work runs at most once per context.
     */
    private boolean cancelled;
    @NotNull
    private final com.s.terminal.TerminalInfo terminal;
    @NotNull
    private final com.s.session.Session session;
    private final com.s.control.ReaderControl sdk;
    /**
     * Injected, or a fresh SimpleStopwatch by default; it is also handed to each
     * TimedOutcomeListener that execute builds.
     */
    private final com.s.timing.Stopwatch stopwatch;
    /**
     * Created here and driven only by startTimer, stopTimer and resetTimer.
     */
    private final com.s.timing.SimpleStopwatch timer;

    @Override
    public final void setSessionState(@NotNull com.s.session.SessionState value) {
        this.session.setState(value);
    }

    @Override
    @Nullable
    public final Tlv getResponseTlv() {
        return this.session.getResponseTlv();
    }

    @Override
    public final void setRecord(@NotNull com.s.record.TransactionRecord record) {
        this.session.setRecord(record);
    }

    @Override
    public final boolean isSessionComplete() {
        return this.session.isComplete();
    }

    @Override
    public final boolean acceptsStep(@NotNull com.s.session.SessionStep step) {
        return this.session.accepts(step);
    }

    /**
     * Only the public constructor calls this, so callers always get a new SimpleStopwatch as the
     * shared stopwatch.
     */
    private DefaultTransactionContext(@NotNull ReaderConfiguration configuration, @NotNull TransactionData transactionData,
            @NotNull com.s.reader.ReaderConnection connection, @NotNull ProcessingData processingData,
            @NotNull com.s.context.OutcomeListener outcomes, @NotNull com.s.terminal.TerminalInfo terminal,
            @NotNull com.s.session.Session session, @NotNull com.s.control.ReaderControl sdk,
            @NotNull com.s.timing.Stopwatch stopwatch) {
        this.configuration = configuration;
        this.transactionData = transactionData;
        this.connection = connection;
        this.processingData = processingData;
        this.outcomes = outcomes;
        this.terminal = terminal;
        this.session = session;
        this.sdk = sdk;
        this.stopwatch = stopwatch;
        this.timer = new com.s.timing.SimpleStopwatch();
    }

    public DefaultTransactionContext(ReaderConfiguration readerConfiguration, TransactionData transactionData,
            com.s.reader.ReaderConnection connection, ProcessingData processingData, com.s.context.OutcomeListener outcomes,
            com.s.terminal.TerminalInfo terminal, com.s.session.Session session, com.s.control.ReaderControl sdk) {
        this(readerConfiguration, transactionData, connection, processingData, outcomes, terminal, session, sdk,
                new com.s.timing.SimpleStopwatch());
    }

    @Override
    public final void startTimer() {
        this.timer.start();
    }

    @Override
    @NotNull
    public final com.s.record.TransactionRecord getRecord() {
        return this.session.getRecord();
    }

    /**
     * Each call builds a new FlowRunner with its own FlowScheduler, passing this context and the
     * reader control. It wraps the given listener in a TimedOutcomeListener over the shared
     * stopwatch, then starts the runner.
     */
    @Override
    public final void execute(@NotNull TransactionFlow<com.s.context.TransactionContext> flow,
            @NotNull com.s.context.OutcomeListener listener) {
        (new FlowRunner<>(new FlowScheduler(), flow, this, this.sdk,
                (new com.s.context.TimedOutcomeListener(this, listener, this.stopwatch)))).start();
    }

    @Override
    public final int getAttemptCount() {
        return this.session.getAttemptCount();
    }

    @Override
    public final void execute(@NotNull TransactionFlow<com.s.context.TransactionContext> flow) {
        // Falls back to the outcome listener supplied at construction.
        this.execute(flow, this.getOutcomeListener());
    }

    @Override
    @NotNull
    public final ProcessingData getProcessingData() {
        return this.processingData;
    }

    @Override
    public final void stopReader() {
        this.sdk.stop();
    }

    @Override
    @NotNull
    public final com.s.reader.ReaderConnection getConnection() {
        return this.connection;
    }

    @Override
    public final void stopTimer() {
        this.timer.stop();
    }

    @Override
    public final void resetTimer() {
        this.timer.reset();
    }

    @Override
    @NotNull
    public final com.s.context.OutcomeListener getOutcomeListener() {
        return this.outcomes;
    }

    @Override
    @NotNull
    public final com.s.terminal.TerminalInfo getTerminal() {
        return this.terminal;
    }

    @Override
    public final boolean isRestartAllowed() {
        // Needs processingData.h.c to be non-null with its k set, the M flag set, and a session
        // not yet complete. The null check comes first, so reading k cannot throw.
        return this.getProcessingData().h.c != null && this.getProcessingData().h.c.k && this.getProcessingData().M
                && !this.getSession().isComplete();
    }

    @Override
    @NotNull
    public final com.s.session.Session getSession() {
        return this.session;
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final void prepareRestart() {
        // The session is cleared only when the M flag is set; otherwise this does nothing.
        if (this.getProcessingData().M) {
            this.getSession().clear();
        }
    }

    @Override
    public final void cancel() {
        // A second call finds cancelled already true and returns without stopping, clearing or
        // notifying again.
        if (!this.cancelled) {
            this.cancelled = true;
            // The reader is stopped and processing data cleared before the listener receives the
            // END_APPLICATION outcome.
            this.sdk.stop();
            this.clear();
            this.outcomes.onOutcome(this, (new TransactionOutcome(OutcomeType.END_APPLICATION, null, 2, null)));
        }
    }

    @Override
    public final void clear() {
        this.processingData.clear();
    }

    @Override
    @NotNull
    public final ReaderConfiguration getConfig() {
        return this.configuration;
    }

    @Override
    public final long getExecutionTime() {
        // Connection time minus both stopwatches' elapsed time: 5000 - 1200 - 300 gives 3500.
        return this.connection.getTimings().getConnectionTime() - this.stopwatch.getElapsed()
                - this.timer.getElapsed();
    }

    @Override
    public final long getReaderTime() {
        // Subtracts the connection's own execution time from getExecutionTime: 3500 - 2000 gives
        // 1500.
        return this.getExecutionTime() - this.connection.getTimings().getExecutionTime();
    }

    @Override
    @NotNull
    public final TransactionData getTransactionData() {
        return this.transactionData;
    }
}
