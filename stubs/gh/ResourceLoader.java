// Stand-in for kotlin-reflect's built-ins resource loader, under the name the project uses: reads
// a resource through a class loader.
package gh;

import java.io.InputStream;

public final class ResourceLoader {
    public InputStream load(ClassLoader classLoader, String path) {
        return classLoader.getResourceAsStream(path);
    }
}
