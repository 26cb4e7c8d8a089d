/*
 * Shared base for sessions: each one owns a local endpoint, gets a freshly numbered remote
 * endpoint, builds its state machine through the subclass hook and joins the message bus while it
 * is being constructed. Every message it receives goes straight to that state machine.
 */
package com.s.session;

import com.s.concurrent.ThreadPool;
import com.s.endpoint.Endpoint;
import com.s.endpoint.EndpointIds;
import com.s.message.Message;
import com.s.pools.ThreadPools;
import com.s.process.Host;
import com.s.state.Machine;

import java.util.List;

public abstract class BaseSession implements Session {
	private Endpoint local;
	private Endpoint remote;
	private List<Endpoint> keys;
	private ThreadPool executor;
	public Machine stateMachine;
	public Host host;
	public MessageBus terminal;
	private Mode mode;

	@Override
	public final Endpoint local() {
		return this.local;
	}

	public BaseSession(MessageBus terminal, Endpoint local, Host host, List<Endpoint> keys, Mode mode) {
		this.terminal = terminal;
		this.host = host;
		this.local = local;
		this.executor = ThreadPools.forOwner(this);
		this.remote = new Endpoint(EndpointIds.next(), "INIT");
		// createStateMachine runs here, before the subclass constructor body, so an override must
		// not depend on fields that the subclass sets itself.
		this.stateMachine = this.createStateMachine();
		this.keys = keys;
		// This must follow the local and remote assignments, because register reads both to key
		// the session and to address its first message.
		this.terminal.register(this);
		if (this.keys != null) {
			for (Endpoint key : this.keys) {
				this.terminal.addRoute(key, this.local);
			}
		}
		this.mode = mode;
	}

	@Override
	public final void handle(Message message) {
		this.stateMachine.handle(message);
	}

	@Override
	public final Endpoint remote() {
		return this.remote;
	}

	public abstract Machine createStateMachine();

	@Override
	public final Mode getListener() {
		return this.mode;
	}
}
