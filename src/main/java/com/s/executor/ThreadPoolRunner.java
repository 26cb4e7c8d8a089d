/*
 * The constructor builds a one-to-two-thread pool and a fallback runner, but the static helpers
 * use neither. execute runs a command on the caller's thread, and createThread returns an
 * unstarted, minimum-priority thread around a WrappedRunnable.
 */
package com.s.executor;

import app.async.ExecutorThreadFactory;

import task.WrappedRunnable;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolRunner implements TaskRunner {
    LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
    private ThreadPoolExecutor pool;
    TaskRunner fallback;
    public ThreadPoolRunner() {
        ExecutorThreadFactory factory = new ExecutorThreadFactory(3);
        // The deque has no capacity bound, so tasks queue behind the single core thread rather
        // than starting a second one.
        pool = new ThreadPoolExecutor(1, 2, 60L, TimeUnit.SECONDS, queue, factory);
        fallback = new SimpleTaskRunner();
    }

    private static void runNow(Runnable command) {
        command.run();
    }

    private static Thread newThread(Runnable task) {
        Thread thread = new Thread(new WrappedRunnable(task, 1));
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }

    public static void execute(Runnable command) {
        runNow(command);
    }

    public static Thread createThread(Runnable task) {
        return newThread(task);
    }
}
