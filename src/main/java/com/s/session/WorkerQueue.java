package com.s.session;

import com.s.concurrent.ThreadPool;
import com.s.pools.ThreadPools;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One worker thread taking a session's tasks in the order they were queued; tasks queued before
 * the start wait for it.
 */
final class WorkerQueue {
    final ThreadPool pool = ThreadPools.forOwner(this);
    final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, tasks, runnable -> {
        Thread thread = new Thread(runnable, "session-worker");
        thread.setDaemon(true);
        return thread;
    });
}
