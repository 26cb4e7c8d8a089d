// Stands in for the shrunk app's merged form (obfuscated name, kind argument) of Kotlin's
// AbstractMutableSet, on which the MapBuilder key and entry views are built.
package kotlin.collections;

public abstract class h_2 extends AbstractMutableSet {

    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
