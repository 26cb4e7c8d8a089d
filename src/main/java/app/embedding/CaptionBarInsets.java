/*
 * Raises a render surface's h value to the lowest bottom edge among the window's caption-bar
 * bounding rectangles. The window is reached through the activity that ActivityFinder finds for
 * the context.
 */
package app.embedding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Window;
import android.view.WindowInsets;

import java.util.Collections;
import java.util.List;

import app.ui.ActivityFinder;

public class CaptionBarInsets {

    public static void updateCaptionBarHeight(Context context, io.flutter.embedding.engine.renderer.i_2 renderSurface) {
        Activity activity = ActivityFinder.findActivity(context);
        WindowInsets rootWindowInsets = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                rootWindowInsets = window.getDecorView().getRootWindowInsets();
            }
        }
        List<Rect> list;
        if (rootWindowInsets == null) {
            // With no activity, window or root insets the list is empty, so h stays as it was.
            list = Collections.EMPTY_LIST;
        } else {
            list =
                    rootWindowInsets.getBoundingRects(WindowInsets.Type.captionBar());
        }
        // Starting from the current h means the result is the maximum of h and every rectangle
        // bottom, so h never shrinks here; for example, h of 0 with rectangles ending at 40 and 56
        // becomes 56.
        int bottom = renderSurface.h;
        for (Rect rect : list) {
            bottom = Math.max(bottom, rect.bottom);
        }
        renderSurface.h = bottom;
    }
}
