package app.bridge;

public abstract class InstanceOwner {
    public final ErrorReporter2 instance;

    public InstanceOwner(ErrorReporter2 errorReporter) {
        this.instance = errorReporter;
    }
}
