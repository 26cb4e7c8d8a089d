// Stand-in for Flutter's NavigationChannel: field b is its method channel, flutter/navigation.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.MethodChannel;

import messaging.Messenger;

public final class NavigationChannel {
    public final MethodChannel b;

    public NavigationChannel(Messenger messenger) {
        b = new MethodChannel(messenger, "flutter/navigation");
    }
}
