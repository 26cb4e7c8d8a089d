// Stand-in for Play services' CloudMessaging entry point (not in the served 17.2.0).
package com.google.android.gms.cloudmessaging;

import android.content.Context;

public final class CloudMessaging {
    private CloudMessaging() {
    }

    public static CloudMessagingClient getClient(Context context) {
        return new CloudMessagingClient(context.getApplicationContext());
    }
}
