// Stands in for the Play services credential controllers' merged error Runnable (renamed package):
// kind 1 reports a failed creation, kind 2 a failed retrieval; an exception of the credentials
// library's own kind passes as it is, any other becomes its "unknown" error.
package playservices;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;

public final class ErrorTask implements Runnable {

    public final CredentialManagerCallback callback;
    public final Exception error;
    public final int kind;

    public ErrorTask(CredentialManagerCallback callback, Exception error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            callback.onError(error instanceof CreateCredentialException ? error : new CreateCredentialUnknownException(error.getMessage()));
        } else {
            callback.onError(error instanceof GetCredentialException ? error : new GetCredentialUnknownException(error.getMessage()));
        }
    }
}
