// Stands in for kotlin-reflect's ReflectJavaClass under the obfuscated name the code uses, handing
// on to the served one: a the class, d its qualified name, f its simple name.
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class a_2 {
    public final Class<?> a;
    private final ReflectJavaClass reflected;

    public a_2(Class<?> klass) {
        this.a = klass;
        this.reflected = new ReflectJavaClass(klass);
    }

    public FqName d() {
        return reflected.getFqName();
    }

    public Name f() {
        return reflected.getName();
    }
}
