// Stand-in for Flutter's MethodChannel over the in-process messenger (messaging.Messenger).
package io.flutter.plugin.common;

import java.util.List;

import messaging.Messenger;

public class MethodChannel {
    public final Messenger messenger;
    public final String name;
    /** The method codec; with common.JsonCodec the handler gets org.json arguments. */
    public final Object codec;

    public MethodChannel(Messenger messenger, String name) {
        // The codec defaults to null, so message objects pass through the messenger unencoded,
        // unlike Flutter, which defaults to StandardMethodCodec and encodes every message to
        // bytes.
        this(messenger, name, null);
    }

    public MethodChannel(Messenger messenger, String name, Object codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            a_2 result = new a_2(codec instanceof common.JsonCodec json
                    ? value -> reply.reply(value == null ? null : json.encode(value)) : reply);
            MethodCall call = (MethodCall) message;
            if (codec instanceof common.JsonCodec json) {
                call = new MethodCall(call.method, json.decode(call.arguments));
            }
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                // A thrown RuntimeException becomes an "error" reply holding only its message,
                // unlike Flutter, which also adds the stack trace to the error envelope.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        Object sent = codec instanceof common.JsonCodec json ? json.encode(json.decode(arguments)) : arguments;
        messenger.send(name, new MethodCall(method, sent), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
            } else if (((List<?>) reply).size() == 1) {
                callback.success(((List<?>) reply).get(0));
            } else {
                List<?> error = (List<?>) reply;
                callback.error((String) error.get(0), (String) error.get(1), error.get(2));
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
