// Stands in for a shared serializer object renamed into this package; only its INSTANCE is handed on
// (ConfigDefaultsSupplier's lazy serializers).
package serializers;

public final class BuiltinSerializerD {
    public static final BuiltinSerializerD INSTANCE = new BuiltinSerializerD();

    private BuiltinSerializerD() {
    }
}
