/*
 * Concrete handler that only passes its FcmRegistrar up to the BaseDownloadHandler constructor.
 */
package app.bridge;

public final class SecureStorageHandler extends BaseDownloadHandler {
    public SecureStorageHandler(FcmRegistrar registrar) {
        super(registrar);
    }
}
