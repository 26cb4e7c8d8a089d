/*
 * Checks RestoreResponseCallback, which turns a restore-credential response bundle into a result
 * or an error for a CredentialManagerCallback. Its last argument decides the response shape. With
 * 0 it reads a create response into a RestoreCreationResult, and with 1 it reads a get response
 * into a GetCredentialResponse holding a custom credential. An empty bundle becomes an error, and
 * a cancelled signal stops delivery of both.
 */
package app.credentials.restore;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.CancellationSignal;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import credentials.RestoreCreationResult;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RestoreResponseCallbackTest {

    /**
     * JUnit makes a new instance per test, so these lists start empty in each test and collect
     * everything the callback receives.
     */
    final List<Object> results = new ArrayList<>();
    final List<Object> errors = new ArrayList<>();
    final CredentialManagerCallback callback = new CredentialManagerCallback() {
        @Override public void onResult(Object result) { results.add(result); }
        @Override public void onError(Object error) { errors.add(error); }
    };

    private RestoreResponseCallback restore(CancellationSignal signal, int kind) {
        // Runnable::run as the executor delivers on the calling thread, so outcomes are already in
        // the lists when invoke returns.
        return new RestoreResponseCallback(new RestoreCallbackAdapter(), signal, Runnable::run, callback, kind);
    }

    @Test
    public void responsesReachTheCallback() {
        Bundle created = new Bundle();
        created.putString("androidx.credentials.BUNDLE_KEY_CREATE_RESTORE_CREDENTIAL_RESPONSE", "{\"ok\":1}");
        assertSame(Unit.INSTANCE, restore(null, 0).invoke(new CreateRestoreCredentialResponse(created)));
        RestoreCreationResult creation = (RestoreCreationResult) results.get(0);
        assertEquals("{\"ok\":1}", creation.getResponseJson());
        assertEquals("androidx.credentials.TYPE_RESTORE_CREDENTIAL", creation.getType());

        Bundle got = new Bundle();
        got.putString("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE", "{}");
        restore(new CancellationSignal(), 1).invoke(new GetRestoreCredentialResponse(got));
        CustomCredential credential = (CustomCredential) ((GetCredentialResponse) results.get(1)).getCredential();
        assertEquals("androidx.credentials.TYPE_RESTORE_CREDENTIAL", credential.getType());
        // The credential's data is the very bundle passed in, not a copy.
        assertSame(got, credential.getData());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void failuresReachTheErrorAndCancelledSignalsDeliverNothing() {
        // A create response whose bundle lacks the response key yields this error rather than a
        // result.
        restore(null, 0).invoke(new CreateRestoreCredentialResponse(new Bundle()));
        CreateCredentialUnknownException missing = (CreateCredentialUnknownException) errors.get(0);
        assertEquals("The response bundle did not contain the response data. This should not happen.", missing.getErrorMessage());


        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        Bundle created = new Bundle();
        created.putString("androidx.credentials.BUNDLE_KEY_CREATE_RESTORE_CREDENTIAL_RESPONSE", "{}");
        restore(cancelled, 0).invoke(new CreateRestoreCredentialResponse(created));
        // With the signal cancelled neither the full nor the empty bundle reaches the callback, so
        // the cancel check runs before the bundle is read; the single error comes from the first
        // call.
        restore(cancelled, 0).invoke(new CreateRestoreCredentialResponse(new Bundle()));
        assertTrue(results.isEmpty());
        assertEquals(1, errors.size());
        // A get response given with kind 0 fails the cast to the create response type and is
        // thrown, not reported.
        assertThrows(ClassCastException.class, () -> restore(null, 0).invoke(new GetRestoreCredentialResponse(created)));
    }
}
