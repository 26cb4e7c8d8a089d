// Stand-in for the result that Flutter's MethodChannel hands to a method-call handler: it
// answers the Dart caller through the messenger's reply. A success replies [value], an error
// [code, message, details], and not-implemented replies null.
package io.flutter.plugin.common;

import java.util.Arrays;

import messaging.Messenger;

public final class a_2 implements MethodChannel.Result {
    private final Messenger.Reply reply;

    public a_2(Messenger.Reply reply) {
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(Arrays.asList(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.reply(Arrays.asList(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
