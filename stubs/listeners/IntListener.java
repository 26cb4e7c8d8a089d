// Stand-in for an int-valued listener (renamed package).
package listeners;

public interface IntListener {
    void onValue(int value);
}
