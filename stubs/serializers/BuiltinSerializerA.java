// Stands in for a shared serializer object renamed into this package; only its INSTANCE is handed on
// (ConfigDefaultsSupplier's lazy serializers).
package serializers;

public final class BuiltinSerializerA {
    public static final BuiltinSerializerA INSTANCE = new BuiltinSerializerA();

    private BuiltinSerializerA() {
    }
}
