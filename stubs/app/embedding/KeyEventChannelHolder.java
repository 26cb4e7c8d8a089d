// Stand-in for Flutter's KeyEventChannel reply state: the callback waiting for the framework's
// answer.
package app.embedding;

public final class KeyEventChannelHolder {
    public final Object callback;

    public KeyEventChannelHolder(Object callback) {
        this.callback = callback;
    }
}
