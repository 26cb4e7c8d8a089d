// Stand-in for the fragment library's FragmentTransitionImpl under its obfuscated name: j() sets a
// rect to a view's bounds on the screen.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class a2_2 {
    public static void j(Rect rect, View view) {
        if (view.isAttachedToWindow()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
    }
}
