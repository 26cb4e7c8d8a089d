// Stand-in for kotlin-reflect's ClassId, under the name the project uses: a binary class name.
package names;

public final class QualifiedClassName {
    public final String binaryName;

    public QualifiedClassName(String binaryName) {
        this.binaryName = binaryName;
    }
}
