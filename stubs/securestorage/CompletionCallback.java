// Stand-in for flutter_secure_storage's completion callback.
package securestorage;

public interface CompletionCallback {
    void onSuccess(Object result);
}
