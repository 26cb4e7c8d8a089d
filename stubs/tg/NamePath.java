// Stand-in for kotlin-reflect's FqNameUnsafe: a dotted name's text; the root has none.
package tg;

public final class NamePath {
    public final String text;

    public NamePath(String text) {
        this.text = text;
    }

    public boolean isRoot() {
        return text.isEmpty();
    }
}
