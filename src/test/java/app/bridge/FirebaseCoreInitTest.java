/*
 * Runs a CallbackTask, built from a Context, CoreOptions, an app name, a TaskCompletionSource and
 * a new CorePlugin, on a separate thread, then reads the outcome from the source's task. The first
 * test checks the resulting FirebaseAppInfo's name and options, and the auth domain stored in
 * FlutterFirebasePlugin.customAuthDomain under the app name. The second test checks the failures
 * for an empty api key, a null app id, a null context and a name already used.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.firebase.FirebaseAppInfo;
import app.firebasecore.CoreOptions;
import app.firebasecore.CorePlugin;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** firebase_core's initializeApp: Dart's options become a named app, or the task fails. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseCoreInitTest {

    private static TaskCompletionSource<Object> initialize(Context context, CoreOptions options, String name) throws InterruptedException {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // initializeApp waits for the plugins' init with Tasks.await, which the main thread may not do.
        Thread worker = new Thread(new CallbackTask(context, options, name, source, new CorePlugin(), 6));
        worker.start();
        // join waits at most ten seconds. If the worker is still running, the returned source's
        // task is unfinished, and getResult on it throws IllegalStateException.
        worker.join(10_000);
        return source;
    }

    /**
     * Only apiKey and appId vary, while the project id and auth domain are fixed so that the first
     * test can check them on the result.
     */
    private static CoreOptions options(String apiKey, String appId) {
        CoreOptions options = new CoreOptions();
        options.apiKey = apiKey;
        options.appId = appId;
        options.projectId = "business-app";
        options.authDomain = "business-app.firebaseapp.com";
        return options;
    }

    @Test
    public void optionsBecomeANamedAppWithItsAuthDomain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TaskCompletionSource<Object> source = initialize(context, options("key-1", "1:42:android:abc"), "orders");

        // getResult throws when the task failed, so this line also requires success.
        FirebaseAppInfo app = (FirebaseAppInfo) source.getTask().getResult();
        assertEquals("orders", app.name);
        assertEquals("key-1", app.options.apiKey);
        assertEquals("1:42:android:abc", app.options.appId);
        assertEquals("business-app", app.options.projectId);
        // customAuthDomain is read statically and keyed by app name, so the domain is looked up
        // under "orders".
        assertEquals("business-app.firebaseapp.com", FlutterFirebasePlugin.customAuthDomain.get("orders"));
    }

    @Test
    public void missingKeysADetachedPluginAndATakenNameFailTheTask() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty api key counts as missing, while the app id case passes null.
        Exception noKey = initialize(context, options("", "1:42:android:abc"), "no-key").getTask().getException();
        assertEquals("ApiKey must be set.", noKey.getMessage());
        Exception noAppId = initialize(context, options("key-1", null), "no-app-id").getTask().getException();
        assertEquals("ApplicationId must be set.", noAppId.getMessage());
        // A null Context is expected to fail with an IllegalStateException about the plugin not
        // being attached.
        Exception detached = initialize(null, options("key-1", "1:42:android:abc"), "detached").getTask().getException();
        assertTrue(detached instanceof IllegalStateException);
        assertEquals("FlutterFirebaseCorePlugin is not attached to an engine", detached.getMessage());

        // The first "twice" initialization must succeed with valid options, so the second failure
        // can only come from the name already being used.
        assertSame(FirebaseAppInfo.class, initialize(context, options("key-1", "1:42:android:abc"), "twice").getTask().getResult().getClass());
        Exception taken = initialize(context, options("key-1", "1:42:android:abc"), "twice").getTask().getException();
        assertTrue(taken instanceof IllegalStateException);
    }
}
