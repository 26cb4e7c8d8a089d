/*
 * Gives the flows of one transaction a single handle on everything they touch. Through it they
 * read the transaction and processing data, the reader configuration, connection, terminal, card
 * session and latest response tag. They also set the session state and the transaction record. It
 * runs further flows, with or without an explicit OutcomeListener, and offers timer, cancel,
 * restart and clear controls.
 */
package com.s.context;

import com.s.reader.ReaderConnection;
import com.s.record.TransactionRecord;
import com.s.session.Session;
import com.s.session.SessionState;
import com.s.session.SessionStep;
import com.s.terminal.TerminalInfo;
import com.s.transaction.TransactionFlow;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

/**
 * One transaction as its flows see it: its data, the reader, the session with the card, timing,
 * and its outcome.
 */
public interface TransactionContext {
    void setSessionState(SessionState value);

    Tlv getResponseTlv();

    void setRecord(TransactionRecord record);

    boolean isSessionComplete();

    boolean acceptsStep(SessionStep step);

    void startTimer();

    TransactionRecord getRecord();

    void execute(TransactionFlow<TransactionContext> flow, OutcomeListener listener);

    int getAttemptCount();

    void execute(TransactionFlow<TransactionContext> flow);

    ProcessingData getProcessingData();

    void stopReader();

    ReaderConnection getConnection();

    void stopTimer();

    void resetTimer();

    OutcomeListener getOutcomeListener();

    TerminalInfo getTerminal();

    boolean isRestartAllowed();

    Session getSession();

    boolean isCancelled();

    void prepareRestart();

    void cancel();

    void clear();

    ReaderConfiguration getConfig();

    long getExecutionTime();

    long getReaderTime();

    TransactionData getTransactionData();
}
