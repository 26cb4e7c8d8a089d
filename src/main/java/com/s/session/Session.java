package com.s.session;

import com.s.endpoint.Endpoint;
import com.s.message.Message;
import com.s.record.TransactionRecord;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

/**
 * A session on the message bus: its own endpoint, its peer, and how it takes messages; and, for a
 * transaction, the state of its exchange with the card.
 */
public interface Session {
    Endpoint local();

    Endpoint remote();

    void handle(Message message);

    Mode getListener();

    // The exchange with the card: a session on the bus alone has none.

    default void setState(SessionState state) {
        throw new UnsupportedOperationException("no card exchange in " + local());
    }

    default Tlv getResponseTlv() {
        return null;
    }

    default void setRecord(TransactionRecord record) {
        throw new UnsupportedOperationException("no card exchange in " + local());
    }

    default TransactionRecord getRecord() {
        return null;
    }

    default boolean isComplete() {
        return false;
    }

    default boolean accepts(SessionStep step) {
        return false;
    }

    default int getAttemptCount() {
        return 0;
    }

    default void clear() {
    }
}
