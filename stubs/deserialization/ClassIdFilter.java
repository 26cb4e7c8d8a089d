// Stands in for kotlin-reflect's ClassDeserializer.BLACK_LIST (renamed package): the class ids a
// package fragment never lists, handed on to the served set. The served jar carries no Kotlin
// metadata, so Kotlin sees only the private static field, and `ClassDeserializer.Companion` names the
// nested class rather than its instance: only Java can read the set.
package deserialization;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;

public final class ClassIdFilter {
    public static final Set<ClassId> EXCLUDED = ClassDeserializer.Companion.getBLACK_LIST();

    private ClassIdFilter() {
    }
}
