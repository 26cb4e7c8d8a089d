// Stand-in for CameraX's main-thread executor.
package scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // A failed post is ignored here; CameraX's executor throws RejectedExecutionException.
        handler.post(command);
    }
}
