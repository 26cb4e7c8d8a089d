// Stand-in for kotlin-reflect's class resolver, under the name the project uses.
package reflect;

import finder.FoundClass;

public interface ClassResolver {
    FoundClass resolve(Class<?> klass);
}
