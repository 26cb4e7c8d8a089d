// Stand-in for R8-merged continuations under an obfuscated name, as Firebase messaging's token
// registration uses them: with a registrar and an auth token, the installation id and the token
// as a Pair; with an installation id (kind 11), the token of a registration reply.
package com.google.gson.internal;

import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class a_2 implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;

    public a_2(Object registrar, String token) {
        this.kind = 0;
        this.first = registrar;
        this.second = token;
    }

    public a_2(String installationId, int kind) {
        this.kind = kind;
        this.first = installationId;
        this.second = null;
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            case 11: {
                Task<Object> replyTask = task;
                Bundle reply = (Bundle) replyTask.getResult(IOException.class);
                String token = reply.getString("registration_id");
                if (token == null) {
                    throw new IOException("INVALID_RESPONSE for " + first);
                }
                return token;
            }
            default:
                if (!task.isSuccessful()) {
                    return Tasks.forException(task.getException());
                }
                return Tasks.forResult(new Pair<>((String) task.getResult(), (String) second));
        }
    }
}
