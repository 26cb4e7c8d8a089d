// Stand-in for Flutter's BinaryMessenger (the engine is a host): carries channel messages as
// values of the standard method codec's types, in-process, with no byte encoding.
package messaging;

public interface Messenger {

    /** Sends a message from the platform to the Dart side of {@code channel}. */
    void send(String channel, Object message, Reply reply);

    /** Sets the platform side's handler of {@code channel}; null removes it. */
    void setMessageHandler(String channel, Handler handler);

    interface Handler {
        void onMessage(Object message, Reply reply);
    }

    interface Reply {
        void reply(Object reply);
    }
}
