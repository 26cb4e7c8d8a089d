// Stand-in for kotlin-reflect's ClassId: a package and a class name relative to it.
package tg;

public final class ClassKey {
    public final QualifiedName packageName;
    public final QualifiedName relativeName;

    public ClassKey(QualifiedName packageName, QualifiedName relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }
}
