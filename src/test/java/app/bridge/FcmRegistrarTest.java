/*
 * Tests FcmRegistrar in two parts. queue writes a comma-separated string to a SharedPreferences
 * file and copies back the ArrayDeque that FcmRegistrar.loadQueue builds from it. registrar sets
 * up a FirebaseAppInfo, the manifest's installation-id flag, an optional Play services package, an
 * installations object, RegistrationRpc and an e2_2, then constructs FcmRegistrar. The token tests
 * call sendRegistration and poll the returned Task with await.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import app.firebase.FirebaseAppInfo;
import app.firebase.FirebaseOptionsInfo;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import rpc.RegistrationRpc;

/** Firebase messaging's topic queue and token registration. */
@RunWith(RobolectricTestRunner.class)
public class FcmRegistrarTest {

    private Application context;
    /**
     * A static counter that gives names their numbers. Each two-argument registrar call advances
     * it twice: once for the installation name and once for the app name, so no two names in the
     * JVM repeat.
     */
    private static int apps;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
    }

    private List<Object> queue(String stored) {
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the stored string is in place before loadQueue reads
        // the preferences.
        preferences.edit().putString("topic_operation_queue", stored).commit();
        FcmRegistrar registrar = FcmRegistrar.loadQueue(preferences, new ScheduledThreadPoolExecutor(1));
        // The cast requires queue to be an ArrayDeque. List.copyOf snapshots it in iteration order
        // and rejects null elements.
        return List.copyOf((ArrayDeque<Object>) registrar.queue);
    }

    @Test
    public void topicQueueLoadsItsOperationsInOrder() {
        // Only entries that end in a comma count: "S!news,U!sports," gives two, "S!news,," gives
        // one because the empty segment adds nothing, and "S!news" or "" gives an empty queue.
        assertEquals(List.of("S!news", "U!sports"), queue("S!news,U!sports,"));
        assertEquals(List.of("S!news"), queue("S!news,,"));
        assertEquals(List.of(), queue("S!news"));
        assertEquals(List.of(), queue(""));
    }

    private FcmRegistrar registrar(boolean installationIdEnabled, int gmsVersion) {
        return registrar(installationIdEnabled, gmsVersion, "1:1234567890:android:abc", "app" + apps++);
    }

    /**
     * The number 1234567890 appears in both the app id and the options, and the successful token
     * is expected to start with it followed by a colon.
     */
    private FcmRegistrar registrar(boolean installationIdEnabled, int gmsVersion, String appId, String installationName) {
        FirebaseAppInfo app = FirebaseAppInfo.initialize(context, "app" + apps++, new FirebaseOptionsInfo(
                appId, "key", null, null, "1234567890", null, null, "project"));
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_messaging_installation_id_enabled", installationIdEnabled);
        // Replaces the app's manifest metaData through the package manager shadow, so only the
        // installation-id flag set here is present.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        // A gmsVersion of zero or less installs no com.google.android.gms package.
        if (gmsVersion > 0) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            gms.versionCode = gmsVersion;
            shadowOf(context.getPackageManager()).installPackage(gms);
        }
        com.google.firebase.installations.a_2 installations = new com.google.firebase.installations.a_2(context, installationName);
        return new FcmRegistrar(context, app, installations, new RegistrationRpc(app, new Rpc(context), installations),
                new io.sentry.android.core.e2_2(context));
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, and idles the main looper each
     * round so callbacks posted there can run. It then asserts completion instead of returning an
     * unfinished task.
     */
    private static Task<?> await(Task<?> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
        return task;
    }

    @Test
    public void registersTheInstallationWithPlayServicesForAToken() throws Exception {
        Task<?> task = await(registrar(true, 261200000).sendRegistration());
        // The task's exception text is the assertion message, so a failure shows why the
        // registration failed.
        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        assertTrue(((String) task.getResult()).startsWith("1234567890:"));
    }

    @Test
    public void withoutPlayServicesTheRpcRequestFails() throws Exception {
        FcmRegistrar registrar = registrar(false, 0);
        // Firebase messaging asks for a token off the main thread: the request bundle waits for the
        // installation id.
        Task<?>[] task = new Task<?>[1];
        Thread worker = new Thread(() -> task[0] = registrar.sendRegistration());
        worker.start();
        // join waits only until sendRegistration has returned its Task. The task may still be
        // pending, and await handles that.
        worker.join();
        assertFalse(await(task[0]).isSuccessful());
        System.out.println("RPC failure: " + task[0].getException());
    }
}
