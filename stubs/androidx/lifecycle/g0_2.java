// Stands in for lifecycle's MutableLiveData under its obfuscated name.
package androidx.lifecycle;

public class g0_2 extends e0_2 {

    public g0_2() {
        super();
    }

    public g0_2(Object value) {
        super(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }
}
