/*
 * Keeps the registrar that a download handler subclass is built with.
 */
package app.bridge;

public abstract class BaseDownloadHandler {
    public final FcmRegistrar registrar;

    public BaseDownloadHandler(FcmRegistrar registrar) {
        // A null registrar throws NullPointerException here.
        registrar.getClass();
        this.registrar = registrar;
    }
}
