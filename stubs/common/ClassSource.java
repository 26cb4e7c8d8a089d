// Stand-in for kotlin-reflect's KotlinClassFinder, under the name the project uses: the class
// loader classes are looked up in.
package common;

public final class ClassSource {
    public final ClassLoader classLoader;

    public ClassSource(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
