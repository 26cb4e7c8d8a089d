/*
 * Chains the steps of a token registration as a task continuation, reading configuration and
 * clients from an FcmRegistrar. Type 0 takes a pair of installation id and auth string, builds a
 * RegisterRequest from the app's options and sends it through the CloudMessagingClient; any other
 * type takes an installations token, requests the installation id and passes owner and token to
 * the next continuation. A failed input task becomes a failed task instead of an exception, and
 * each follow-up step runs on the given executor.
 */
package app.transport;

import app.bridge.FcmRegistrar;

import android.util.Pair;

import app.firebase.FirebaseAppInfo;
import app.firebase.FirebaseOptionsInfo;

import com.google.android.gms.cloudmessaging.CloudMessagingClient;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import installations.InstallationsHolder;
import installations.InstallationsTokenResult;

import io.sentry.android.core.e2_2;

import java.util.concurrent.ExecutorService;

public final class TokenRegistrationContinuation implements Continuation {
    /**
     * 0 selects the registration-sending branch; any other value selects the token branch.
     */
    public final int type;
    public final FcmRegistrar owner;
    /**
     * Runs the continuation attached to the task that each branch returns.
     */
    public final ExecutorService executor;

    public TokenRegistrationContinuation(FcmRegistrar owner, ExecutorService executor, int type) {
        this.type = type;
        this.owner = owner;
        this.executor = executor;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (type) {
            case 0:
                if (!task.isSuccessful()) {
                    return Tasks.forException(FcmRegistrar.getTaskException(task));
                }
                String installationId = (String) ((Pair) task.getResult()).first;
                String installationAuth = (String) ((Pair) task.getResult()).second;
                FirebaseAppInfo firebaseApp = (FirebaseAppInfo) owner.config;
                // The app is checked before each read of its options, so a deleted app fails here
                // before any request is built.
                firebaseApp.checkNotDeleted();
                FirebaseOptionsInfo firebaseOptions = firebaseApp.options;
                String appId = firebaseOptions.appId;
                firebaseApp.checkNotDeleted();
                String senderId = firebaseOptions.senderId;
                String sender = e2_2.b(firebaseApp);
                RegisterRequest registerRequest = new RegisterRequest(sender, senderId, appId, installationId, installationAuth, "fcm-25.1.3");
                Task register = ((CloudMessagingClient) owner.target).register(registerRequest);
                // The continuation is given the installation id, so it has that id together with
                // the register result; continueWith wraps its return value in the returned task.
                com.google.gson.internal.a_2 continuation = new com.google.gson.internal.a_2(installationId, 11);
                return register.continueWith(executor, continuation);
            default:
                if (!task.isSuccessful()) {
                    return Tasks.forException(FcmRegistrar.getTaskException(task));
                }
                String token = ((InstallationsTokenResult) task.getResult()).getToken();
                // The token is carried with the owner into the continuation run after this
                // installations task.
                Task idTask = ((com.google.firebase.installations.a_2) (InstallationsHolder) owner.cache).c();
                com.google.gson.internal.a_2 tokenContinuation = new com.google.gson.internal.a_2(owner, token);
                // continueWithTask is used because the continuation itself returns a Task, which
                // is flattened into the one returned here.
                return idTask.continueWithTask(executor, tokenContinuation);
        }
    }
}
