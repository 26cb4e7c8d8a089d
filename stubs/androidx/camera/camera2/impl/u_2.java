// Stand-in for an R8 helper class filed under this name: R() loads a class by name, or null.
package androidx.camera.camera2.impl;

public final class u_2 {
    private u_2() {
    }

    public static Class<?> R(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
