// Stand-in for androidx.core's font-callback executor (filed under this obfuscated name): runs
// tasks on a Handler.
package androidx.recyclerview.widget;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class g_2 implements Executor {
    public final Handler handler;

    public g_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
