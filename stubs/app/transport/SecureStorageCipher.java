// Stand-in for an R8-merged class under one name. Built with a messenger, a channel name, a codec
// and a task queue it is Flutter's BasicMessageChannel: send() hands a message to the Dart side of
// the channel and Dart's answer to the reply. Built with (kind, flag) it is a holder of four
// values; built with two values, EmojiCompat's metadata repository (typeface, metadata).
package app.transport;

import messaging.Messenger;

public final class SecureStorageCipher {
    public final Messenger messenger;
    public final String name;
    public final Object codec;
    public final Object taskQueue;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object scheduler;

    public SecureStorageCipher(Messenger messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public SecureStorageCipher(int kind, boolean flag) {
        this(null, null, null, null);
    }

    public SecureStorageCipher(Object typeface, Object metadata) {
        this(null, null, null, null);
        this.first = typeface;
        this.second = metadata;
    }

    /** Sends the message to Dart on this channel; Dart's answer goes to the reply, if any. */
    public void send(Object message, Messenger.Reply reply) {
        messenger.send(name, message, reply);
    }

    public void sendChannelResult(Object message, Messenger.Reply reply) {
        send(message, reply);
    }
}
