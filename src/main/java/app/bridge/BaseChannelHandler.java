/*
 * Keeps the registrar that a channel handler subclass is built with.
 */
package app.bridge;

public abstract class BaseChannelHandler {
    public final FcmRegistrar registrar;

    public BaseChannelHandler(FcmRegistrar registrar) {
        // A null registrar throws NullPointerException here.
        registrar.getClass();
        this.registrar = registrar;
    }
}
