// Stand-in for audioplayers' EventHandler (filed under this obfuscated name): sends a player's
// events to Dart on the player's event channel, each as {"event": name, ...values}.
package dev.steenbakker.mobile_scanner;

import java.util.HashMap;
import java.util.Map;

import messaging.Messenger;

public final class b_2 {
    public final Messenger messenger;
    public final String channel;

    public b_2(Messenger messenger, String channel) {
        this.messenger = messenger;
        this.channel = channel;
    }

    public void b(String event, Map<String, Object> values) {
        Map<String, Object> message = new HashMap<>(values);
        message.put("event", event);
        messenger.send(channel, message, null);
    }
}
