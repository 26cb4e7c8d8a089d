// Stands in for the credential controllers' merged result Runnable (renamed package): kind 1 hands a
// result to the callback.
package controller;

import androidx.credentials.CredentialManagerCallback;

public final class ResultTask implements Runnable {

    public final CredentialManagerCallback callback;
    public final Object result;
    public final int kind;

    public ResultTask(CredentialManagerCallback callback, Object result, int kind) {
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
