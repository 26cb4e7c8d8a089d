// Stand-in for a named descriptor with its annotations by type (Firebase's FieldDescriptor),
// under the name the project uses.
package z7;

import java.util.Map;

public final class NamedDescriptor {
    public final String name;
    public final Map<?, ?> annotations;

    public NamedDescriptor(String name, Map<?, ?> annotations) {
        this.name = name;
        this.annotations = annotations;
    }
}
