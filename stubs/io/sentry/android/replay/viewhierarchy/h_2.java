// Stand-in for Sentry replay's view-hierarchy node under its obfuscated name: the view it stands for
// and whether its content is masked in the replay.
package io.sentry.android.replay.viewhierarchy;

import android.view.View;

public final class h_2 {
    public final View view;
    public boolean masked;

    public h_2(View view) {
        this.view = view;
    }
}
