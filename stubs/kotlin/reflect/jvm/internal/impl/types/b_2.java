// Stands in for an R8-merged kotlin-reflect class filed under this name: a lazily wrapped type whose
// g() gives the wrapped type; e() refines a type with the default refiner (the served
// KotlinTypeRefiner.Default).
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public abstract class b_2 {
    public abstract KotlinType g();

    public static KotlinType e(KotlinType type) {
        return KotlinTypeRefiner.Default.INSTANCE.refineType(type);
    }
}
