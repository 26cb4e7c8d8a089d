/*
 * Converts a Play Services restore-credential response, passed to invoke, into a Credential
 * Manager result, then posts it to the callback through the executor. A failure during conversion
 * is caught and posted as an ErrorTask instead. Each post first checks the cancellation signal, so
 * a cancelled request gets neither a result nor an error. No state changes after construction, so
 * the same instance can be invoked more than once.
 */
package app.credentials.restore;

import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialUnknownException;

import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;

import controller.ProviderController;
import controller.ResultTask;

import credentials.RestoreCreationResult;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import playservices.CancellationHelper;
import playservices.ErrorTask;

/**
 * Handles a Play Services restore-credential response: kind 0 handles a
 * creation response, any other kind a retrieval response. The outcome is
 * passed to the callback on the executor unless the signal was cancelled.
 */
public final class RestoreResponseCallback implements Function1 {
    /**
     * invoke casts its argument by this value before entering the try block. The argument must be
     * the matching response type, or the cast exception reaches the caller instead of the
     * callback.
     */
    public final int kind;

    public final CredentialManagerCallback callback;

    public final Executor executor;
    public final CancellationSignal signal;

    public RestoreResponseCallback(ProviderController controller, CancellationSignal signal, Executor executor,
            CredentialManagerCallback callback, int kind) {
        this.kind = kind;
        this.signal = signal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    CreateRestoreCredentialResponse response = (CreateRestoreCredentialResponse) o;
                    try {
                        Bundle responseBundle = response.getResponseBundle();
                        // The response data comes back as a string stored under this key in the
                        // response bundle, and the whole bundle is kept alongside it in the
                        // result.
                        String responseData = responseBundle.getString("androidx.credentials.BUNDLE_KEY_CREATE_RESTORE_CREDENTIAL_RESPONSE");
                        if (responseData == null) {
                            // Thrown inside the try, so the catch below posts it to the callback
                            // as an error rather than letting it reach Play Services.
                            throw new CreateCredentialUnknownException("The response bundle did not contain the response data. This should not happen.");
                        }
                        RestoreCreationResult result = new RestoreCreationResult(responseData, responseBundle);
                        // When the signal is cancelled the finished result is dropped without
                        // notice, and the callback is never called for this request.
                        if (!CancellationHelper.isCancelled(signal)) {
                            executor.execute(new io.sentry.android.replay.capture.a_2(8, callback, result));
                        }
                    } catch (Exception e) {
                        // The same cancellation check guards the error path, so a cancelled
                        // request also never sees conversion failures.
                        if (!CancellationHelper.isCancelled(signal)) {
                            executor.execute(new ErrorTask(callback, e, 1));
                        }
                    }
                    // Function1 must return a value, so Unit is returned on both branches, whether
                    // the outcome was delivered or not.
                    return Unit.INSTANCE;
                }
            default:
                {
                    GetRestoreCredentialResponse response = (GetRestoreCredentialResponse) o;
                    try {
                        // Credential.createFrom wraps the raw bundle as a restore-credential type.
                        // Any exception it throws is routed to ErrorTask like the creation path,
                        // but with a different third argument (2 instead of 1).
                        GetCredentialResponse result = new GetCredentialResponse(Credential.createFrom(
                                "androidx.credentials.TYPE_RESTORE_CREDENTIAL",
                                response.getResponseBundle()));
                        if (!CancellationHelper.isCancelled(signal)) {
                            executor.execute(new ResultTask(callback, result, 1));
                        }
                    } catch (Exception e) {
                        if (!CancellationHelper.isCancelled(signal)) {
                            executor.execute(new ErrorTask(callback, e, 2));
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
