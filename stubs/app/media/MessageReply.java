// Stand-in for Flutter's BasicMessageChannel.Reply: the answer to a message.
package app.media;

public interface MessageReply {
    void reply(Object reply);
}
