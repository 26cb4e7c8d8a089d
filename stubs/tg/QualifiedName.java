// Stand-in for kotlin-reflect's FqName, under the name the project uses.
package tg;

public final class QualifiedName {
    public final NamePath path;

    public QualifiedName(String text) {
        this.path = new NamePath(text);
    }

    @Override
    public String toString() {
        return path.text;
    }
}
