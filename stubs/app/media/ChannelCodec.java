// Stand-in for a BasicMessageChannel's MessageCodec over the in-process messenger: values out to
// Dart and back. InstanceRef is how a Pigeon instance travels: its identifier, as the codec's
// instance type carries it.
package app.media;

public interface ChannelCodec {
    Object encodeMessage(Object message);

    Object decodeMessage(Object message);

    final class InstanceRef {
        public final long identifier;

        public InstanceRef(long identifier) {
            this.identifier = identifier;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof InstanceRef && ((InstanceRef) other).identifier == identifier;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(identifier);
        }

        @Override
        public String toString() {
            return "instance " + identifier;
        }
    }
}
