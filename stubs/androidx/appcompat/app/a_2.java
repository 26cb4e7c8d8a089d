// Stand-in for appcompat's delegate, under the obfuscated name the back callback uses: R handles a
// back press.
package androidx.appcompat.app;

public interface a_2 {
    void R();
}
