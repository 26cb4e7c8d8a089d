// Stand-in for kotlin-reflect's ClassData, under the name the project uses.
package reflect;

public final class ClassData {
    public final Class<?> klass;

    public ClassData(Class<?> klass) {
        this.klass = klass;
    }
}
