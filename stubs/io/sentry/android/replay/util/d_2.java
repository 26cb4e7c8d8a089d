// Stand-in for Sentry replay's debug overlay drawable under its obfuscated name: draws the outline
// of each region in c (Rects).
package io.sentry.android.replay.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

/**
 * Strokes each Rect in c red and two pixels wide, and skips any other entries; alpha and the color
 * filter go to its one Paint.
 */
public final class d_2 extends Drawable {
    public volatile List<?> c = Collections.emptyList();
    private final Paint paint = new Paint();

    public d_2() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2f);
    }

    @Override
    public void draw(Canvas canvas) {
        for (Object region : c) {
            if (region instanceof Rect rect) {
                canvas.drawRect(rect, paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
