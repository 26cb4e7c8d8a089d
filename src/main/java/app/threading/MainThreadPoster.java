package app.threading;

import android.os.Handler;
import android.os.Looper;

import app.tasks.FunctionRunnable;
import kotlin.jvm.functions.Function0;

/**
 * Utility object to post tasks on the main thread.
 */
public abstract class MainThreadPoster {

    /**
     * Bound to the main looper, so every task posted through this handler runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the function to run on the main thread.
     */
    public static void runOnMainThread(Function0 runnable) {
        mainHandler.post(new FunctionRunnable(1, runnable));
    }
}
