// Stand-in for Flutter's LocalizationChannel, under the obfuscated name the project uses: b is its
// method channel, flutter/localization, and c the handler of the framework's requests.
package io.sentry;

import io.flutter.plugin.common.MethodChannel;

import messaging.Messenger;

public final class r_2 {
    public final Object b;
    public Object c;

    public r_2(Messenger messenger) {
        b = new MethodChannel(messenger, "flutter/localization");
    }
}
