// Stand-in for Flutter's SettingsChannel.ConfigurationQueue: the configurations sent to Dart and
// not yet taken.
package config;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConfigurationQueue {
    public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
}
