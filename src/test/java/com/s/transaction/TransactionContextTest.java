/*
 * Builds a DefaultTransactionContext from these parts: a stub session, a reader connection with
 * fixed timings, processing data holding one 9F02 TLV, an end callback that records the outcome
 * and releases a latch, and a reader-stop callback that counts calls. One test runs a two-step
 * TransactionFlow to an APPROVED outcome. The other cancels twice and expects one reader stop and
 * one END_APPLICATION outcome. The counters are instance fields, and JUnit makes a new instance
 * per test, so each test starts from zero.
 */
package com.s.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.s.context.TransactionContext;
import com.s.endpoint.Endpoint;
import com.s.message.Message;
import com.s.reader.ReaderConnection;
import com.s.session.Mode;
import com.s.session.Session;
import com.s.terminal.TerminalInfo;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TransactionContextTest {
    /**
     * Each path here is expected to stop the reader exactly once.
     */
    private final AtomicInteger readerStops = new AtomicInteger();
    private final List<TransactionOutcome> outcomes = new CopyOnWriteArrayList<>();
    /**
     * The latch lets the flow test wait, with a time limit, for an outcome that might not arrive
     * before execute returns.
     */
    private final CountDownLatch ended = new CountDownLatch(1);
    /**
     * One 9F02 TLV of six zero bytes. The cancel test expects this entry to be gone afterwards.
     */
    private final ProcessingData data = new ProcessingData(List.of(new Tlv("9F02", new byte[6], 0, 6)), List.of(), new byte[8], List.of());

    private DefaultTransactionContext context() {
        // Stub session: both endpoints are null, handle ignores messages, and the mode is SYNC.
        Session session = new Session() {
            public Endpoint local() { return null; }
            public Endpoint remote() { return null; }
            public void handle(Message message) { }
            public Mode getListener() { return Mode.SYNC; }
        };
        // The connection is written as a lambda returning fixed timings of 900 and 300.
        ReaderConnection connection = () -> new ReaderConnection.Timings() {
            public long getConnectionTime() { return 900; }
            public long getExecutionTime() { return 300; }
        };
        // Arguments in order: reader configuration, transaction data, connection, processing data,
        // end callback, terminal info, session, reader-stop callback.
        return new DefaultTransactionContext(
                new ReaderConfiguration(new TerminalTransactionQualifiers("36004000"), new TerminalCapabilitiesQualifiers("E0F8C8")),
                new TransactionData(1000, 0, "0826", (byte) 0), connection, data, (context, outcome) -> {
                    outcomes.add(outcome);
                    ended.countDown();
                }, new TerminalInfo("T1", "0826"), session, readerStops::incrementAndGet);
    }

    @Test
    public void runsTheFlowToItsOutcome() throws Exception {
        DefaultTransactionContext context = context();
        List<String> steps = new CopyOnWriteArrayList<>();
        TransactionFlow<TransactionContext> flow = new TransactionFlow<TransactionContext>()
                .append((pipeline, runner) -> {
                    steps.add("select");
                    runner.proceed();
                })
                .append((pipeline, runner) -> {
                    steps.add("read " + runner.getContext().getProcessingData().c("9F02").getLength());
                    runner.complete(new TransactionOutcome(OutcomeType.APPROVED, null));
                });
        context.execute(flow);
        assertTrue(ended.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("select", "read 6"), steps);
        assertEquals(OutcomeType.APPROVED, outcomes.get(0).type);
        // Completing the flow stops the reader once.
        assertEquals(1, readerStops.get());
    }

    @Test
    public void cancelStopsTheReaderOnceAndEndsTheApplication() {
        DefaultTransactionContext context = context();
        // The second cancel must change nothing: the stop count and the outcome count both stay at
        // one.
        context.cancel();
        context.cancel();
        assertTrue(context.isCancelled());
        assertEquals(1, readerStops.get());
        assertEquals(1, outcomes.size());
        assertEquals(OutcomeType.END_APPLICATION, outcomes.get(0).type);
        assertNull(outcomes.get(0).uiRequest);
        assertNull(data.c("9F02"));
    }
}
