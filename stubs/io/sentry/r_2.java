// Stand-in for an R8-merged callback class under an obfuscated name: kind 29 is CameraX's linked
// edge callback. Built from a messenger it is Flutter's LocalizationChannel: b is its method
// channel, flutter/localization, and c the handler of the framework's requests.
package io.sentry;

import io.flutter.plugin.common.MethodChannel;

import messaging.Messenger;

public class r_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object result;
    public Object b;
    public Object c;

    public r_2(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public r_2(Messenger messenger) {
        this(-1, null, null, false);
        b = new MethodChannel(messenger, "flutter/localization");
    }

    public void onSuccess(Object value) {
        result = value;
    }
}
