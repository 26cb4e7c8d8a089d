/*
 * Tests filesystem.Path, built from UTF-8 bytes, on slash and backslash separators alike. Three
 * helpers turn each case into text in and text out: a list of segment strings, or a parent string
 * that is null when there is none. The cases cover Unix roots, drive letters and UNC prefixes, how
 * relativeTo and resolve keep the separator in use, and ordering by compareTo.
 */
package filesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import okio.ByteString;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** okio's Path as filesystem.Path holds it: Unix and Windows separators. */
public class PathTest {

    private static Path path(String text) {
        return new Path(ByteString.encodeUtf8(text));
    }

    private static List<String> segments(String text) {
        List<String> out = new ArrayList<>();
        for (ByteString segment : path(text).segments()) {
            out.add(segment.utf8());
        }
        return out;
    }

    /**
     * A null parent stays null, so assertNull can tell a root or unclimbable path from one whose
     * parent is ".".
     */
    private static String parent(String text) {
        Path parent = path(text).parent();
        return parent == null ? null : parent.toString();
    }

    @Test
    public void segmentsParentsRelativePathsAndResolving() {
        assertEquals(List.of("a", "b", "c"), segments("/a/b/c"));
        assertEquals("/a/b", parent("/a/b/c"));
        assertEquals("../b/c", path("a/b/c").relativeTo(path("a/d")).toString());
        assertEquals("a/b/c", path("a/b").resolve("c").toString());
        assertTrue(path("a/b").compareTo(path("a/c")) < 0);
    }

    @Test
    public void segmentsSkipTheRoot() {
        // The doubled slash yields an empty segment between a and b, while the trailing slash adds
        // none.
        assertEquals(List.of("a", "", "b"), segments("a//b/"));
        assertEquals(List.of("Windows", "System32"), segments("C:\\Windows\\System32"));
        // The backslash UNC prefix with its server name counts as root, so only share and x come
        // out as segments.
        assertEquals(List.of("share", "x"), segments("\\\\server\\share\\x"));
        assertEquals(List.of(), segments("/"));
    }

    @Test
    public void parentWithUnixSeparators() {
        assertEquals("/", parent("/foo"));
        assertEquals(".", parent("foo"));
        // "a.." is an ordinary name, not "..", so it climbs to "x"; "a/.." ends in ".." and has no
        // parent.
        assertEquals("x", parent("x/a.."));
        assertNull(parent("/"));
        assertNull(parent("."));
        assertNull(parent("a/.."));
        assertEquals("/", parent("//x"));
        // The last separator decides, whichever kind it is.
        assertEquals("a", parent("a/b\\c"));
        assertEquals("a\\b", parent("a\\b/c"));
    }

    @Test
    public void parentWithWindowsVolumesAndUncPaths() {
        assertEquals("C:\\", parent("C:\\foo"));
        assertNull(parent("C:\\"));
        assertEquals("C:\\Windows", parent("C:\\Windows\\System32"));
        // A drive without a backslash is drive-relative: "C:foo" climbs to "C:", and "C:" alone,
        // like "C:\", has no parent.
        assertEquals("C:", parent("C:foo"));
        assertNull(parent("C:"));
        assertNull(parent("\\\\server"));
        assertEquals("\\", parent("\\foo"));
    }

    @Test
    public void volumeLetterNeedsALetterAndColonWithoutSlashes() {
        // A letter and a colon must be followed by nothing or a backslash; a forward slash after
        // the colon, a digit, or no colon gives null.
        assertEquals(Character.valueOf('C'), path("C:\\foo").volumeLetter());
        assertEquals(Character.valueOf('d'), path("d:").volumeLetter());
        assertNull(path("C:/foo").volumeLetter());
        assertNull(path("1:\\foo").volumeLetter());
        assertNull(path("C").volumeLetter());
    }

    @Test
    public void relativeToKeepsSeparatorsAndRefusesOtherRoots() {
        assertEquals("..\\b\\c", path("a\\b\\c").relativeTo(path("a\\d")).toString());
        assertEquals(".", path("a/b").relativeTo(path("a/b")).toString());
        assertEquals("a/b", path("a/b").relativeTo(path(".")).toString());
        // The base is two segments deeper than the path, so b and c each become one "..".
        assertEquals("../..", path("/a").relativeTo(path("/a/b/c")).toString());
        IllegalArgumentException roots = assertThrows(IllegalArgumentException.class,
                () -> path("/a").relativeTo(path("a")));
        assertEquals("Paths of different roots cannot be relative to each other: /a and a", roots.getMessage());
        assertThrows(IllegalArgumentException.class, () -> path("a/b").relativeTo(path("a/../c")));
    }

    @Test
    public void resolveKeepsAbsoluteChildrenAndTheParentsSeparator() {
        // An absolute child replaces the parent outright, a relative one is joined with the
        // parent's own separator, and ".." stays as text.
        assertEquals("/x", path("a/b").resolve("/x").toString());
        assertEquals("a\\b\\c", path("a\\b").resolve("c").toString());
        assertEquals("a/b/c/../d", path("a/b").resolve("c/../d").toString());
    }

    @Test
    public void comparesByBytes() {
        assertTrue(path("a/b").compareTo(path("a/b/c")) < 0);
        assertTrue(path("a/c").compareTo(path("a/b/c")) > 0);
        assertEquals(0, path("a/b").compareTo(path("a/b")));
        assertEquals(path("a/b"), path("a/b"));
    }
}
