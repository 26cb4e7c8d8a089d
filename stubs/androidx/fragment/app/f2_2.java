// Stand-in for the fragment library's transition info under its obfuscated name: c is the
// fragment its operation runs on.
package androidx.fragment.app;

public final class f2_2 {
    public final Fragment c;

    public f2_2(Fragment fragment) {
        this.c = fragment;
    }
}
