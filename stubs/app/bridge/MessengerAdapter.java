// Stand-in for webview_flutter_android's Pigeon instance manager API: tells Dart to drop an
// instance.
package app.bridge;

import java.util.Collections;

import messaging.Messenger;

public class MessengerAdapter {
    public final Messenger messenger;

    public MessengerAdapter(Messenger messenger) {
        this.messenger = messenger;
    }

    public void removeStrongReference(long identifier) {
        messenger.send("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                Collections.singletonList(identifier), null);
    }
}
