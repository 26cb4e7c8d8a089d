/*
 * Abstract base that keeps one FcmRegistrar; the getClass() call throws NullPointerException on
 * null before it is stored.
 */
package app.bridge;

public abstract class BaseMigrationHandler {
    public final FcmRegistrar registrar;

    public BaseMigrationHandler(FcmRegistrar registrar) {
        registrar.getClass();
        this.registrar = registrar;
    }
}
