package app.bridge;

public abstract class InstanceOwner {
    public final FcmRegistrar instance;

    public InstanceOwner(FcmRegistrar errorReporter) {
        this.instance = errorReporter;
    }
}
