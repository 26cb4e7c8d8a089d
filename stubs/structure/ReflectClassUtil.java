// Stands in for kotlin-reflect's ReflectJavaType.Factory.create (renamed package): hands on to the
// served one. The served jar carries no Kotlin metadata, so in Kotlin `ReflectJavaType.Factory` names
// the nested class rather than its instance, and only Java can make this call.
package structure;

import java.lang.reflect.Type;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType;

public final class ReflectClassUtil {
    private ReflectClassUtil() {
    }

    public static ReflectJavaType createJavaType(Type type) {
        return ReflectJavaType.Factory.create(type);
    }
}
