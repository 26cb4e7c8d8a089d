// Stands in for lifecycle's LiveData under its obfuscated name, handing on to the real LiveData:
// e = observe, g = onActive, h = onInactive, i = postValue, j = removeObserver.
package androidx.lifecycle;

public class e0_2 extends LiveData {

    public e0_2() {
        super();
    }

    public e0_2(Object value) {
        super(value);
    }

    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public void g() {
    }

    public void h() {
    }

    public void i(Object value) {
        postValue(value);
    }

    public void j(Observer observer) {
        super.removeObserver(observer);
    }

    @Override
    protected final void onActive() {
        g();
    }

    @Override
    protected final void onInactive() {
        h();
    }

    @Override
    public final void removeObserver(Observer observer) {
        j(observer);
    }
}
