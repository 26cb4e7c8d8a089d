// Stand-in for androidx.core's FontRequestWorker.TypefaceResult, under the name the project uses.
package y1;

import android.graphics.Typeface;

public final class FontResult {
    public final Typeface typeface;
    public final int status;

    public FontResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
