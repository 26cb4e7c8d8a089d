// Stand-in for a plugin's pending method-call result (renamed package): success answers Dart.
package channel;

public interface ResultCallback {
    void success(Object result);
}
