// Stand-in for a lifecycle Observer under its obfuscated name: keeps the last value it saw.
package androidx.lifecycle;

public class h0_2 implements Observer<Object> {
    public volatile Object value;

    @Override
    public void onChanged(Object value) {
        this.value = value;
    }
}
