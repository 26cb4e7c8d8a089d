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

	public SessionWorker(Session sessionProcess) {
		this.session = sessionProcess;
		this.queue = new WorkerQueue();
	}

	public final void enqueue(Message message) {
		WorkerQueue workerQueue = this.queue;
		Runnable runnable = () -> deliver(message);
		ThreadPool threadPool = workerQueue.pool;
		workerQueue.tasks.add(runnable);
	}

	public final void start() {
		WorkerQueue workerQueue = this.queue;
		ThreadPool threadPool = workerQueue.pool;
		workerQueue.executor.prestartAllCoreThreads();
	}
}
