/*
 * Wraps one immutable long. It does not override equals, so two instances compare by reference.
 */
package app.interop;

public final class EngineId {

    public final long value;

    public EngineId(long value) {
        this.value = value;
    }

}
