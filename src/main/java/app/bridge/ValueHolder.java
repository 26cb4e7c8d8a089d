package app.bridge;

public abstract class ValueHolder {
    public final ErrorReporter2 state;

    public ValueHolder(ErrorReporter2 state) {
        // A null state throws NullPointerException here, so the field is never null.
        state.getClass();
        this.state = state;
    }
}
