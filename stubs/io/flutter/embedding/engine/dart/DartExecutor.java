// Stand-in for Flutter's DartExecutor, the engine's messenger. Platform handlers are kept by
// channel; dispatch() is the way in from Dart, and send() goes out to the Dart side, whose
// handler the host sets (none: the message is dropped with a null reply).
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.List;

import callback.CallbackBundle;
import dart.Entrypoint;
import messaging.Messenger;

public final class DartExecutor implements Messenger {
    private final HashMap<String, Handler> handlers = new HashMap<>();
    public Messenger.Handler dartSide;
    /** The entrypoint running, with its arguments; null until c runs one. */
    public Entrypoint entrypoint;
    public List<String> entrypointArgs;
    /** The Dart callback running in a background isolate; null until execute runs one. */
    public CallbackBundle callback;

    @Override
    public void send(String channel, Object message, Reply reply) {
        if (dartSide != null) {
            dartSide.onMessage(new Object[]{channel, message}, reply);
        } else if (reply != null) {
            reply.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A message from Dart to the platform handler of {@code channel}; none answers null. */
    public void dispatch(String channel, Object message, Reply reply) {
        Handler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    /** Runs the Dart entrypoint; an executor that already runs one keeps it. */
    public void c(Entrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
        if (entrypoint != null) {
            return;
        }
        entrypoint = dartEntrypoint;
        entrypointArgs = dartEntrypointArgs;
    }

    /** Runs a Dart callback; an executor that already runs one keeps it. */
    public void execute(CallbackBundle dartCallback) {
        if (callback != null) {
            return;
        }
        callback = dartCallback;
    }
}
