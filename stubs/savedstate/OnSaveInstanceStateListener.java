// Stand-in for Flutter's ActivityPluginBinding.OnSaveInstanceStateListener, under the name the
// project uses.
package savedstate;

import android.os.Bundle;

public interface OnSaveInstanceStateListener {
    void onSaveInstanceState(Bundle bundle);
}
