/*
 * Runs a session's messages on its own queue. enqueue wraps each message in a task that calls the
 * session's handle, and start prestarts all core threads of the queue's executor.
 */
package com.s.session;

import com.s.concurrent.ThreadPool;
import com.s.message.Message;
import com.s.pools.ThreadPools;

public final class SessionWorker {
	private final ThreadPool executor = ThreadPools.forOwner(this);
	private Session session;
	private WorkerQueue queue;

	private void deliver(Message message) {
		this.session.handle(message);
	}

	public SessionWorker(Session session) {
		this.session = session;
		this.queue = new WorkerQueue();
	}

	public final void enqueue(Message message) {
		this.queue.tasks.add(() -> deliver(message));
	}

	public final void start() {
		this.queue.executor.prestartAllCoreThreads();
	}
}
