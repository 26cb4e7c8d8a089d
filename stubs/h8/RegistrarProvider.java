// Stand-in for Firebase's registrar provider: instantiates a ComponentRegistrar by class name.
package h8;

public final class RegistrarProvider {
    public final String name;
    public final int kind;

    public RegistrarProvider(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public Object get() {
        try {
            return Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
