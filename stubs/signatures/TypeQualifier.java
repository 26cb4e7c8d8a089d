// Stand-in for kotlin-reflect's JavaTypeQualifiers, under the name the project uses.
package signatures;

public final class TypeQualifier {
    public final boolean nullable;

    public TypeQualifier(boolean nullable) {
        this.nullable = nullable;
    }
}
