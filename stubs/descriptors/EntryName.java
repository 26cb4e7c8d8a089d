// Stand-in for kotlin-reflect's Name: an identifier.
package descriptors;

/**
 * Two names are equal when their identifier strings are equal.
 */
public class EntryName {
    public final String name;

    public EntryName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryName && ((EntryName) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
