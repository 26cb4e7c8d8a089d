// Stands in for camera-pipe's priority ThreadFactory (obfuscated name): each thread takes the next
// name and runs its work at the given Android thread priority.
package androidx.camera.camera2.pipe.core;

import java.util.concurrent.ThreadFactory;

public final class a_2 implements ThreadFactory {
    public final int priority;
    public final b_2 names;

    public a_2(int priority, b_2 names) {
        this.priority = priority;
        this.names = names;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            android.os.Process.setThreadPriority(priority);
            runnable.run();
        }, names.a());
    }
}
