// Stand-in for Play services' messaging client (Play services' process is a host): it registers
// an installation of an app for a sender and gives its token. An installation id already
// registered for another app is refused with FID_ALREADY_USED.
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CloudMessagingClient {
    /** Play services' registrations: installation id to the app it was registered for. */
    private static final Map<String, String> REGISTERED = new HashMap<>();
    public final Context context;

    public CloudMessagingClient(Context context) {
        this.context = context;
    }

    public Task<Bundle> register(RegisterRequest request) {
        synchronized (REGISTERED) {
            String owner = REGISTERED.get(request.installationId);
            if (owner != null && !owner.equals(request.appId)) {
                return Tasks.forException(new IOException("FID_ALREADY_USED: " + request.installationId));
            }
            REGISTERED.put(request.installationId, request.appId);
        }
        Bundle result = new Bundle();
        result.putString("registration_id", request.senderId + ":" + UUID.randomUUID());
        return Tasks.forResult(result);
    }
}
