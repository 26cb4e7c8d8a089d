package app.bridge;

/**
 * Base class that holds the FcmRegistrar fixed at construction.
 */
public abstract class InstanceHolder {
    public final FcmRegistrar instance;

    public InstanceHolder(FcmRegistrar instance) {
        this.instance = instance;
    }
}
