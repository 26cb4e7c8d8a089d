/*
 * Abstract base that keeps one FcmRegistrar; the getClass() call throws NullPointerException on
 * null before it is stored.
 */
package app.bridge;

public abstract class BaseRequestHandler {
    public final FcmRegistrar registrar;

    public BaseRequestHandler(FcmRegistrar registrar) {
        registrar.getClass();
        this.registrar = registrar;
    }
}
