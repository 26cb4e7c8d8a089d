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

/**
 * Type 0 turns a Pair result into a register request. Any other type takes an installations token
 * and chains the next task. Both run their follow-up on the given executor.
 */
public final class TokenRegistrationContinuation implements Continuation {
    public final int type;
    public final FcmRegistrar owner;
    public final ExecutorService executor;

    public TokenRegistrationContinuation(FcmRegistrar ownerVal, ExecutorService executorVal, int typeVal) {
        this.type = typeVal;
        this.owner = ownerVal;
        this.executor = executorVal;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (type) {
            case 0:
                // A failure is passed on as a failed task before getResult, which would throw on a
                // failed task.
                if (!task.isSuccessful()) {
                    return Tasks.forException(FcmRegistrar.getTaskException(task));
                }
                String first = (String) ((Pair) task.getResult()).first;
                String second = (String) ((Pair) task.getResult()).second;
                FcmRegistrar errorReporter2 = owner;
                FirebaseAppInfo firebaseApp = (FirebaseAppInfo) errorReporter2.config;
                // The app is checked as active before each read of its options.
                firebaseApp.checkNotDeleted();
                FirebaseOptionsInfo firebaseOptions = firebaseApp.options;
                String appId = firebaseOptions.appId;
                firebaseApp.checkNotDeleted();
                String senderId = firebaseOptions.senderId;
                String installationId = e2_2.b(firebaseApp);
                // The Pair's first and second go into the request in that order. first is also
                // handed to the continuation that maps the register result.
                RegisterRequest registerRequest = new RegisterRequest(installationId, senderId, appId, first, second, "fcm-25.1.3");
                CloudMessagingClient cloudMessagingClient = (CloudMessagingClient) errorReporter2.target;
                Task register = cloudMessagingClient.register(registerRequest);
                com.google.gson.internal.a_2 continuation = new com.google.gson.internal.a_2(first, 11);
                return register.continueWith(executor, continuation);
            default:
                if (!task.isSuccessful()) {
                    return Tasks.forException(FcmRegistrar.getTaskException(task));
                }
                String token = ((InstallationsTokenResult) task.getResult()).getToken();
                FcmRegistrar reporter = owner;
                // The token is carried with the reporter into the continuation run after this
                // installations task.
                Task idTask = ((com.google.firebase.installations.a_2) (InstallationsHolder) reporter.cache).c();
                com.google.gson.internal.a_2 tokenContinuation = new com.google.gson.internal.a_2(reporter, token);
                return idTask.continueWithTask(executor, tokenContinuation);
        }
    }
}
