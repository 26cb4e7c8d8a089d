/*
 * Abstract base that holds one FcmRegistrar and rejects null at construction.
 */
package app.bridge;

public abstract class ValueHolder {
    public final FcmRegistrar state;

    public ValueHolder(FcmRegistrar state) {
        state.getClass();
        this.state = state;
    }
}
