// Stand-in for Flutter's BasicMessageChannel.MessageHandler, under the name the project uses.
package app.media;

public interface MessageReceiver {
    void onReceive(Object message, MessageReply reply);
}
