// Stands in for camera-pipe's Metadata.Key (renamed package): a typed metadata key, one per name,
// kept in keys.
package pipeline;

import java.util.HashMap;

public final class MetadataKey {
    public static final HashMap keys = new HashMap();

    public final String name;
    public final Object type;

    public MetadataKey(String name, Object type) {
        this.name = name;
        this.type = type;
    }
}
