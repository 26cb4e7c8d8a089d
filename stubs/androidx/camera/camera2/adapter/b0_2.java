// Stand-in for an R8 helper class filed under this name: m() joins three strings.
package androidx.camera.camera2.adapter;

public final class b0_2 {
    private b0_2() {
    }

    public static String m(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
