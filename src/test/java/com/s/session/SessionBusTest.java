/*
 * Exercises MessageRouter and BaseSession together. Each TestSession registers on the router under
 * its local endpoint and adds one listener for one message key to its machine's current state. The
 * tests expect the following: messages dispatched before startAll are handled afterwards and in
 * order; send blocks until the reply comes back; a SYNC session runs its listener on the calling
 * thread; a message whose destination is not among the session's listed endpoints is refused with
 * a SecurityException. The last test drives a SessionStateMachine directly and checks that
 * transitions need a registered route.
 */
package com.s.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.s.endpoint.Endpoint;
import com.s.endpoint.EndpointIds;
import com.s.listener.Listener;
import com.s.message.EmptyPayload;
import com.s.message.Message;
import com.s.message.MessageBuilder;
import com.s.process.Host;
import com.s.state.Machine;
import com.s.state.SessionStateMachine;
import com.s.state.State;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SessionBusTest {
    /**
     * A Host with nothing overridden, shared by every session and machine here. None of the
     * listeners read it.
     */
    private static final Host HOST = new Host() {
    };
    /**
     * PING and PONG are shared message keys. Listeners are registered under them and replies are
     * checked against them by identity.
     */
    private static final Endpoint PING = new Endpoint(EndpointIds.next(), "PING");
    private static final Endpoint PONG = new Endpoint(EndpointIds.next(), "PONG");

    /** A session whose one state takes its INIT message and each message key given. */
    private static final class TestSession extends BaseSession {
        /**
         * keys are the endpoints this session accepts messages for. The test's listener goes on
         * whichever state the machine is in once the base constructor has run.
         */
        TestSession(MessageBus bus, Endpoint local, List<Endpoint> keys, Mode mode, Endpoint key, Listener listener) {
            super(bus, local, HOST, keys, mode);
            stateMachine.currentState().addListener(key, listener);
        }

        @Override
        public Machine createStateMachine() {
            // READY gets a no-op listener for remote(). register returns the machine, so the state
            // machine can be built and returned in one expression.
            State ready = new State(new Endpoint(EndpointIds.next(), "READY"));
            ready.addListener(remote(), (message, host, machine) -> { });
            return new SessionStateMachine(HOST, local()).register(ready);
        }
    }

    /**
     * Fields are set directly on the builder, and every message carries an empty payload.
     */
    private static Message message(Endpoint key, Endpoint source, Endpoint destination) {
        MessageBuilder builder = new MessageBuilder();
        builder.key = key;
        builder.source = source;
        builder.destination = destination;
        builder.payload = new EmptyPayload();
        return builder.build();
    }

    @Test(timeout = 10000)
    public void sendWaitsForTheReply() throws Exception {
        MessageRouter router = new MessageRouter(HOST);
        Endpoint client = new Endpoint(EndpointIds.next(), "client");
        Endpoint server = new Endpoint(EndpointIds.next(), "server");
        new TestSession(router, server, Collections.singletonList(client), Mode.ASYNC, PING,
                (message, host, machine) -> router.dispatch(message(PONG, message.destination(), message.source())));
        router.startAll();
        // send returns only once the PONG comes back. The test timeout turns a hang here into a
        // failure instead of a stuck build.
        Message reply = router.send(message(PING, server, client));
        assertSame(PONG, reply.key());
    }

    @Test(timeout = 10000)
    public void workerDeliversInOrderAndSyncSessionsOnTheCallersThread() throws Exception {
        MessageRouter router = new MessageRouter(HOST);
        Endpoint client = new Endpoint(EndpointIds.next(), "client");
        Endpoint server = new Endpoint(EndpointIds.next(), "server");
        List<Integer> seen = new CopyOnWriteArrayList<>();
        // The latch counts listener calls. seen.add(seen.size()) yields 0, 1, 2 only if the three
        // calls run one after another, never overlapping.
        CountDownLatch done = new CountDownLatch(3);
        new TestSession(router, server, Collections.singletonList(client), Mode.ASYNC, PING,
                (message, host, machine) -> {
                    seen.add(seen.size());
                    done.countDown();
                });
        // All three messages are queued before startAll, so nothing handles them until the router
        // starts.
        for (int i = 0; i < 3; i++) {
            router.dispatch(message(PING, server, client));
        }
        router.startAll();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1, 2), seen);

        Endpoint sync = new Endpoint(EndpointIds.next(), "sync");
        List<Thread> threads = new CopyOnWriteArrayList<>();
        // A SYNC session with no endpoint list, dispatched from the test thread. The assert right
        // after dispatch, with no waiting, needs the listener to have already run on that same
        // thread.
        new TestSession(router, sync, null, Mode.SYNC, PING, (message, host, machine) -> threads.add(Thread.currentThread()));
        router.dispatch(message(PING, sync, client));
        assertEquals(List.of(Thread.currentThread()), threads);
    }

    @Test(timeout = 30000)
    public void sessionsSendingAtOnceEachGetTheirReplies() throws Exception {
        MessageRouter router = new MessageRouter(HOST);
        Endpoint client = new Endpoint(EndpointIds.next(), "client");
        List<Endpoint> servers = new CopyOnWriteArrayList<>();
        // Eight servers, each with its own session that answers every PING with a PONG.
        for (int i = 0; i < 8; i++) {
            Endpoint server = new Endpoint(EndpointIds.next(), "server" + i);
            new TestSession(router, server, Collections.singletonList(client), Mode.ASYNC, PING,
                    (message, host, machine) -> router.dispatch(message(PONG, message.destination(), message.source())));
            servers.add(server);
        }
        router.startAll();
        List<Throwable> failures = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(servers.size());
        for (Endpoint server : servers) {
            // Each thread sends 2000 requests through its own server and expects PONG every time,
            // so every reply must reach the caller that asked for it. Assertion errors thrown on
            // these threads do not fail the test by themselves, which is why they are collected.
            new Thread(() -> {
                try {
                    for (int i = 0; i < 2000; i++) {
                        assertSame(PONG, router.send(message(PING, server, client)).key());
                    }
                } catch (Throwable t) {
                    failures.add(t);
                }
                done.countDown();
            }).start();
        }
        // The 25-second wait is shorter than the 30-second test timeout, so a slow run fails on
        // this assert with a message rather than on the timeout.
        assertTrue(done.await(25, TimeUnit.SECONDS));
        assertEquals(List.of(), failures);
    }

    @Test
    public void messageOnNoRouteIsRefused() {
        MessageRouter router = new MessageRouter(HOST);
        Endpoint server = new Endpoint(EndpointIds.next(), "server");
        Endpoint stranger = new Endpoint(EndpointIds.next(), "stranger");
        // An empty endpoint list, so no destination is accepted for this session.
        new TestSession(router, server, Collections.emptyList(), Mode.ASYNC, PING, (message, host, machine) -> { });
        SecurityException e = assertThrows(SecurityException.class, () -> router.dispatch(message(PING, server, stranger)));
        assertTrue(e.getMessage().startsWith("Security Incident"));
    }

    @Test
    public void stateMachineMovesOnAllowedRoutesOnly() {
        Endpoint idle = new Endpoint(EndpointIds.next(), "IDLE");
        Endpoint reading = new Endpoint(EndpointIds.next(), "READING");
        List<String> log = new CopyOnWriteArrayList<>();
        State idleState = new State(idle);
        State readingState = new State(reading);
        // The log shows READING, so currentState() already returns the new state when the enter
        // listener runs.
        readingState.enterListener = (message, host, machine) -> log.add("enter " + machine.currentState().endpoint.name);
        // In IDLE, a PING asks the machine to move to READING.
        idleState.addListener(PING, (message, host, machine) -> machine.transition(reading));
        SessionStateMachine machine = new SessionStateMachine(HOST, new Endpoint(EndpointIds.next(), "m"));
        // Only the IDLE to READING route exists at this point.
        machine.register(idleState).register(readingState).addRoute(idle, reading);

        // a key the state does not expect is dropped
        machine.handle(message(PONG, idle, idle));
        assertSame(idleState, machine.currentState());
        machine.handle(message(PING, idle, idle));
        assertSame(readingState, machine.currentState());
        assertEquals(List.of("enter READING"), log);
        // No route leads from READING back to IDLE yet, so this transition is refused.
        assertThrows(SecurityException.class, () -> machine.transition(idle));
        // addBidirectionalRoute adds the reverse route and returns the machine, so the transition
        // can be chained on.
        machine.addBidirectionalRoute(idle, reading).transition(idle);
        assertSame(idleState, machine.currentState());
    }
}
