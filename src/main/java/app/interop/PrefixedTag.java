/*
 * Pairs a tag with a name that carries a prefix, plus an enabled flag. Both short constructors use
 * the same package prefix; the first sets the flag to true and the second to false.
 */
package app.interop;

public final class PrefixedTag {

    public final String qualifiedTag;

    public final String tag;

    public final boolean enabled;

    public PrefixedTag(String tag, String name) {
        this(tag, name, "io.flutter.embedding.android.", true);
    }

    // The int argument only selects this overload.
    public PrefixedTag(String tag, String name, int unused) {
        this(tag, name, "io.flutter.embedding.android.", false);
    }

    public PrefixedTag(String tag, String name, String prefix, boolean enabled) {
        this.tag = tag;
        // For example, name "X" gives "io.flutter.embedding.android.X". A null name makes concat
        // throw.
        this.qualifiedTag = prefix.concat(name);
        this.enabled = enabled;
    }

}
