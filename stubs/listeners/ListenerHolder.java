// Stand-in for a holder (renamed package) of a listener that may be unset.
package listeners;

public final class ListenerHolder {
    public Object listener;
}
