// Stand-in for Firebase messaging's reading of a token reply: the token, or the reply's error.
package continuations;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

import rpc.RegistrationRpc;

/**
 * Returns the reply's registration_id; otherwise throws IOException with the reply's error or a
 * fixed code.
 */
public class IterationExceptions implements Continuation<Bundle, String> {
    public final RegistrationRpc rpc;

    public IterationExceptions(RegistrationRpc rpc) {
        this.rpc = rpc;
    }

    @Override
    public String then(Task<Bundle> task) throws Exception {
        Bundle reply = task.getResult(IOException.class);
        if (reply == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = reply.getString("registration_id");
        if (token != null) {
            return token;
        }
        String error = reply.getString("error");
        throw new IOException(error != null ? error : "INVALID_RESPONSE");
    }
}
