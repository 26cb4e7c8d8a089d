/*
 * Wraps a single LazyValueHolder that is created when this holder is constructed.
 */
package app.keys;

public final class LazyHolder {
    public final LazyValueHolder holder = new LazyValueHolder();
}
