/*
 * Concrete handler that only passes its FcmRegistrar up to the BaseStorageHandler constructor.
 */
package app.bridge;

public final class StorageRequestHandler extends BaseStorageHandler {
    public StorageRequestHandler(FcmRegistrar registrar) {
        super(registrar);
    }
}
