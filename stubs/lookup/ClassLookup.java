// Stand-in for kotlin-reflect's findKotlinClass, under the name the project uses: the class a
// source's loader holds under the name, when it carries Kotlin metadata; else null.
package lookup;

import common.ClassSource;

import metadata.VersionInfo;

import names.QualifiedClassName;

public final class ClassLookup {
    private ClassLookup() {
    }

    public static Class<?> find(ClassSource source, QualifiedClassName name, VersionInfo version) {
        try {
            Class<?> klass = Class.forName(name.binaryName, false, source.classLoader);
            return klass.isAnnotationPresent(kotlin.Metadata.class) ? klass : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
