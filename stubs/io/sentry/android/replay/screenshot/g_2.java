// Stand-in for Sentry replay's screenshot recorder under its obfuscated name: d is its debug overlay.
package io.sentry.android.replay.screenshot;

import io.sentry.android.replay.util.d_2;

public final class g_2 {
    public final d_2 d = new d_2();
}
