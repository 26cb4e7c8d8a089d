// Stand-in for kotlin-reflect's class-data finder, under the name the project uses.
package finder;

import names.QualifiedClassName;

public interface ClassFinder {
    FoundClass createSource(QualifiedClassName name);
}
