// Stand-in for Sentry replay's screenshot recorder under its obfuscated name: d is its debug overlay;
// d(root, node, masked) marks the node of the captured root for masking, h() ends the capture.
package io.sentry.android.replay.screenshot;

import android.view.View;

import io.sentry.android.replay.util.d_2;
import io.sentry.android.replay.viewhierarchy.h_2;

public final class g_2 {
    public final d_2 d = new d_2();
    public View capturedRoot;
    public boolean capturing;

    public void d(View root, h_2 node, boolean masked) {
        capturing = true;
        capturedRoot = root;
        node.masked = masked;
    }

    public void h() {
        capturing = false;
    }
}
