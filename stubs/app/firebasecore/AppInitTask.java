// Stand-in for firebase_core's plugin-initialization step: once the app exists, answers its source
// with the app (no registered Firebase plugins here to wait for).
package app.firebasecore;

import app.firebase.FirebaseAppInfo;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppInitTask implements Runnable {
    private final FirebaseAppInfo app;
    private final TaskCompletionSource source;
    private final CorePlugin plugin;

    public AppInitTask(FirebaseAppInfo app, TaskCompletionSource source, CorePlugin plugin) {
        this.app = app;
        this.source = source;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        try {
            app.checkNotDeleted();
            source.setResult(app);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
