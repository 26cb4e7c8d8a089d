// Stand-in for flutter_secure_storage's migration outcome listener.
package securestorage;

public interface MigrationListener {
    void onSuccess(Object result);

    void onFailure(Exception e);
}
