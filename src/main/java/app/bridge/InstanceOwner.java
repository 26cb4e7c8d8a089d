/*
 * Abstract base that keeps the FcmRegistrar passed to its constructor.
 */
package app.bridge;

public abstract class InstanceOwner {
    public final FcmRegistrar instance;

    public InstanceOwner(FcmRegistrar instance) {
        this.instance = instance;
    }
}
