// Stand-in for Flutter's BasicMessageChannel.MessageHandler: a message from Dart, and the reply
// that answers it.
package app.media;

public interface MessageReceiver {
    void onReceive(Object message, MessageReply reply);
}
