// Stand-in for an R8-merged class under one name. Built with a messenger, a channel name, a codec
// and a task queue it is Flutter's BasicMessageChannel: send() hands a message to the Dart side of
// the channel and Dart's answer to the reply, and a receiver set with setMessageHandler answers
// Dart's messages; the codec, when there is one, encodes what goes out and decodes what comes
// in. Built with (kind, flag) it is a holder of four values; built with two values, EmojiCompat's
// metadata repository (typeface, metadata).
package app.transport;

import app.media.ChannelCodec;
import app.media.MessageReceiver;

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

    private Object encode(Object message) {
        return codec instanceof ChannelCodec ? ((ChannelCodec) codec).encodeMessage(message) : message;
    }

    private Object decode(Object message) {
        return codec instanceof ChannelCodec ? ((ChannelCodec) codec).decodeMessage(message) : message;
    }

    /** Sends the message to Dart on this channel; Dart's answer goes to the reply, if any. */
    public void send(Object message, Messenger.Reply reply) {
        messenger.send(name, encode(message), reply == null ? null : answer -> reply.reply(decode(answer)));
    }

    public void sendChannelResult(Object message, Messenger.Reply reply) {
        send(message, reply);
    }

    /** Dart's messages on this channel go to the receiver; null removes it. */
    public void setMessageHandler(MessageReceiver receiver) {
        messenger.setMessageHandler(name, receiver == null ? null
                : (message, reply) -> receiver.onReceive(decode(message), answer -> reply.reply(encode(answer))));
    }
}
