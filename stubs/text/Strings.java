// Stand-in for an R8 string helper, under the name the project uses: prefix + text + suffix.
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(char suffix, String prefix, String text) {
        return prefix + text + suffix;
    }
}
