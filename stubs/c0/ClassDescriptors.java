// Stand-in for kotlin-reflect's ReflectKotlinClass factory: a class with Kotlin metadata, or null.
package c0;

public final class ClassDescriptors {
    public final Class<?> klass;

    private ClassDescriptors(Class<?> klass) {
        this.klass = klass;
    }

    public static ClassDescriptors create(Class<?> klass) {
        return klass.isAnnotationPresent(kotlin.Metadata.class) ? new ClassDescriptors(klass) : null;
    }
}
