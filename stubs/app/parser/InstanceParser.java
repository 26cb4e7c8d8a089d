// Stands in for protobuf-lite's DefaultInstanceBasedParser (renamed package) as ML Kit's messages
// hand it out: the parser that builds new messages from a message type's default instance.
package app.parser;

public final class InstanceParser {

    public final Object defaultInstance;

    public InstanceParser(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
