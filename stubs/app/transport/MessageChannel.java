// Stand-in for Flutter's BasicMessageChannel: its name and codec, read by its handler.
package app.transport;

public final class MessageChannel {
    public final String name;
    public final Object codec;

    public MessageChannel(String name, Object codec) {
        this.name = name;
        this.codec = codec;
    }
}
