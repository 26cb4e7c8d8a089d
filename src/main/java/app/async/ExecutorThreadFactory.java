/*
 * Creates threads for executors, naming and configuring them by kind. Kinds 0 and 1 build daemon
 * threads with fixed names; kind 2 takes a thread from Executors.defaultThreadFactory(), marks it
 * daemon and renames it; any other kind delegates to ThreadPoolRunner.createThread.
 */
package app.async;

import com.s.executor.ThreadPoolRunner;

import dev.flutterberlin.flutter_gemma.c_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ExecutorThreadFactory implements ThreadFactory {
    public final int kind;

    public ExecutorThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ExecutorService executor = c_2.d;
                Thread thread = new Thread(runnable, "flutter_edge_ai-bundled-copy");
                // Daemon threads do not keep the JVM alive, so work still queued on them can be
                // dropped when the process exits.
                thread.setDaemon(true);
                return thread;
            case 1:
                ExecutorService executor2 = c_2.d;
                Thread npuThread = new Thread(runnable, "flutter_edge_ai-npu-dispatch");
                npuThread.setDaemon(true);
                return npuThread;
            case 2:
                Thread collectionThread = Executors.defaultThreadFactory().newThread(runnable);
                collectionThread.setDaemon(true);
                // The name is set after creation and replaces the pool-numbered name the default
                // factory assigns.
                collectionThread.setName("stripe-terminal-payment-collection");
                return collectionThread;
            default:
                // No daemon flag or name is set here; the thread is whatever createThread returns.
                return ThreadPoolRunner.createThread(runnable);
        }
    }
}
