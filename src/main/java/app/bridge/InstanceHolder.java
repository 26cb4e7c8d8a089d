package app.bridge;

/**
 * Base class that holds the ErrorReporter2 fixed at construction.
 */
public abstract class InstanceHolder {
    public final ErrorReporter2 instance;

    public InstanceHolder(ErrorReporter2 errorReporter) {
        this.instance = errorReporter;
    }
}
