// Stand-in for kotlin-reflect's KotlinJvmBinarySourceElement, under the name the project uses.
package finder;

public final class FoundClass {
    public final Class<?> klass;

    public FoundClass(Class<?> klass) {
        this.klass = klass;
    }
}
