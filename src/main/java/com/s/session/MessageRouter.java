/*
 * Routes messages between registered sessions and lets a caller block until a reply comes back.
 * Each registered session gets a worker whose first queued message goes from the session to
 * itself, and startAll then starts every worker. send records a pending route, dispatches the
 * message and waits on the resolved source endpoint. It wakes when dispatch sees a message
 * travelling the opposite way, stores it in results and notifies. Other messages are handled
 * inline for SYNC sessions, or queued on a worker when the transition table permits.
 */
package com.s.session;

import com.s.concurrent.ThreadPool;
import com.s.endpoint.Endpoint;
import com.s.message.EmptyPayload;
import com.s.message.Message;
import com.s.message.MessageBuilder;
import com.s.pools.ThreadPools;
import com.s.process.Host;
import com.s.state.TransitionTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageRouter implements MessageBus {
	private Host host;
	private final ThreadPool executor = ThreadPools.forOwner(this);
	private HashMap<Endpoint, SessionWorker> workers;
	private TransitionTable transitions;
	/**
	 * Maps an endpoint to the endpoint used in its place for routes, locks and session lookups.
	 */
	private HashMap<Endpoint, Endpoint> aliases;
	/**
	 * Shared between a blocked sender and the thread that dispatches its reply, so the list is
	 * synchronized and the results map is concurrent.
	 */
	private List<Route> pending;
	private Map<Route, SessionResult> results;
	private HashMap<Endpoint, Session> sessions;

	@Override
	public final void addRoute(Endpoint source, Endpoint dest) {
		this.transitions.addRoute(source, dest);
	}

	@Override
	public final Host host() {
		return this.host;
	}

	public MessageRouter(Host host) {
		this.workers = new HashMap<Endpoint, SessionWorker>();
		this.aliases = new HashMap<Endpoint, Endpoint>();
		this.pending = Collections.synchronizedList(new ArrayList<Route>());
		this.results = new ConcurrentHashMap<Route, SessionResult>();
		this.sessions = new HashMap<Endpoint, Session>();
		this.host = host;
		this.transitions = new TransitionTable();
	}

	@Override
	public final void startAll() {
		this.workers.values().forEach(SessionWorker::start);
	}

	// Dispatches the message and blocks until the reply for its route has arrived.
	@Override
	public final Message send(Message message) throws InterruptedException {
		Endpoint source = message.source();
		if (this.aliases.get(source) != null) {
			source = this.aliases.get(source);
		}
		// dispatch must resolve the reply's destination to this same Endpoint instance, otherwise
		// notifyAll and wait use different monitors.
		synchronized (source) {
			// Built as (destination, resolved source). For example, A sending to B records (B, A),
			// and a reply from B to A is matched in dispatch as (its source B, its destination A),
			// which is the same pair. Matching relies on Route equality.
			Route route = new Route(message.destination(),
					this.aliases.get(message.source()) != null ? this.aliases.get(message.source())
							: message.source());
			this.pending.add(route);
			this.dispatch(message);
			// This loops instead of waiting once, so a wake-up meant for another route on the same
			// endpoint, or a spurious one, simply waits again.
			while (this.pending.contains(new Route(message.destination(),
					this.aliases.get(message.source()) != null ? aliases.get(message.source()) : message.source()))) {
				source.wait();
			}
			// dispatch puts the result before it removes the pending entry, so once the loop ends
			// the get finds it.
			message = this.results.get(route).message;
			this.results.remove(route);
			return message;
		}
	}

	@Override
	public final void dispatch(Message message) {
		message.validate();
		// A message whose reversed route is pending counts as a reply: it is stored for the sender
		// and never handed to a session.
		if (this.pending
				.contains(new Route(this.aliases.get(message.source()) != null ? this.aliases.get(message.source())
						: message.source(), message.destination()))) {
			this.results.put(
					new Route(
							this.aliases.get(message.source()) != null ? this.aliases.get(message.source())
									: message.source(),
							message.destination()),
					new SessionResult(message));
			Endpoint source = message.destination();
			if (this.aliases.get(message.destination()) != null) {
				source = this.aliases.get(message.destination());
			}
			// The lock is on the endpoint the sender waits on, and the sender holds it from its
			// check until its wait. The removal therefore cannot slip between that check and the
			// wait.
			synchronized (source) {
				this.pending.remove(new Route(
						this.aliases.get(message.source()) != null ? this.aliases.get(message.source())
								: message.source(),
						message.destination()));
				source = message.destination();
				if (this.aliases.get(message.destination()) != null) {
					source = this.aliases.get(message.destination());
				}
				source.notifyAll();
			}
			return;
		}
		// The session is looked up under the resolved source, so an unregistered source gives null
		// here and a NullPointerException. SYNC sessions handle the message on the calling thread
		// and skip the route check.
		if (this.sessions
				.get(this.aliases.get(message.source()) != null ? this.aliases.get(message.source())
						: message.source())
				.getListener() == Mode.SYNC) {
			this.sessions
					.get(this.aliases.get(message.source()) != null ? this.aliases.get(message.source())
							: message.source())
					.handle(message);
			return;
		}
		// allows takes the destination first and the resolved source second, the same order in
		// which BaseSession passes (key, local) to addRoute. A message is queued on the source's
		// worker only when this check passes.
		if (this.transitions.allows(message.destination(),
				this.aliases.get(message.source()) != null ? this.aliases.get(message.source()) : message.source())) {
			this.workers
					.get(this.aliases.get(message.source()) != null ? this.aliases.get(message.source())
							: message.source())
					.enqueue(message);
			return;
		}
		throw new SecurityException("Security Incident : Cannot send Message to the Process.");
	}

	@Override
	public final void register(Session session) {
		// Sessions and workers are keyed by local endpoint, so a second session with an equal
		// local endpoint replaces the first.
		this.sessions.put(session.local(), session);
		SessionWorker worker = new SessionWorker(session);
		MessageBuilder messageBuilder = new MessageBuilder();
		// The initial message goes from the local endpoint to itself and is keyed by the remote
		// endpoint. It is queued before the worker is stored, and the worker is started only by
		// startAll.
		messageBuilder.key = session.remote();
		messageBuilder.destination = session.local();
		messageBuilder.source = session.local();
		messageBuilder.payload = new EmptyPayload();
		worker.enqueue(messageBuilder.build());
		this.workers.put(session.local(), worker);
		String name = session.local().name;
	}

	@Override
	public final void alias(Endpoint source, Endpoint dest) {
		// Later send and dispatch calls use dest wherever source appears, and put replaces any
		// earlier alias for the same endpoint.
		this.aliases.put(source, dest);
	}
}
