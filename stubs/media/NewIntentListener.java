// Stand-in for Flutter's PluginRegistry.NewIntentListener, under the name the project uses.
package media;

import android.content.Intent;

public interface NewIntentListener {
    boolean onNewIntent(Intent intent);
}
