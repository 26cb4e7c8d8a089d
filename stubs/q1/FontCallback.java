// Stand-in for androidx.core's FontsContractCompat.FontRequestCallback, under the name the
// project uses.
package q1;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
