// Stand-in for an R8-merged callback class under an obfuscated name: kind 29 is CameraX's linked
// edge callback.
package io.sentry;

public class r_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object result;

    public r_2(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public void onSuccess(Object value) {
        result = value;
    }
}
