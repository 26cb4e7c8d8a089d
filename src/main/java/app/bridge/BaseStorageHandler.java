/*
 * Keeps the registrar that a storage handler subclass is built with.
 */
package app.bridge;

public abstract class BaseStorageHandler {
    public final FcmRegistrar registrar;

    public BaseStorageHandler(FcmRegistrar registrar) {
        // A null registrar throws NullPointerException here.
        registrar.getClass();
        this.registrar = registrar;
    }
}
