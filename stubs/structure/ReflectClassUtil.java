// Stands in for kotlin-reflect's class helpers (renamed package): hands on to the served
// ReflectClassUtil and ReflectJavaType.
package structure;

import java.lang.reflect.Type;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ReflectClassUtil {
    private ReflectClassUtil() {
    }

    public static ClassId classId(Class<?> klass) {
        return ReflectClassUtilKt.getClassId(klass);
    }

    public static ReflectJavaType createJavaType(Type type) {
        return ReflectJavaType.Factory.create(type);
    }
}
