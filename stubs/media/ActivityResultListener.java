// Stand-in for Flutter's PluginRegistry.ActivityResultListener, under the project's package of
// activity listeners.
package media;

import android.content.Intent;

public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
