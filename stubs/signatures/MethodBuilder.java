// Stand-in for kotlin-reflect's function enhancement builder: the parameters and return type a
// recorded method declares, each a (JVM type, qualifier) pair.
package signatures;

import java.util.ArrayList;

import kotlin.Pair;

public final class MethodBuilder {
    public final Object owner;
    public final String name;
    public final String descriptor;
    public final ArrayList<Pair<String, TypeQualifier>> parameters = new ArrayList<>();
    public Pair<String, TypeQualifier> returnType = new Pair<>("V", null);
    public Object extraInfo;

    public MethodBuilder(Object owner, String name, String descriptor) {
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
    }

    public void parameter(String type, TypeQualifier qualifier) {
        parameters.add(new Pair<>(type, qualifier));
    }

    public void returns(String type, TypeQualifier qualifier) {
        returnType = new Pair<>(type, qualifier);
    }
}
