// Stand-in for Flutter's BasicMessageChannel.Reply, under the name the project uses.
package app.media;

public interface MessageReply {
    void reply(Object message);
}
