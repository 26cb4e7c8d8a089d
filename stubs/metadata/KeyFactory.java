// Stands in for camera-pipe's Metadata.Key.create (renamed package): a name gives one key; asking
// again for a name already taken fails.
package metadata;

import kotlin.reflect.KClass;
import pipeline.MetadataKey;

public final class KeyFactory {
    private KeyFactory() {
    }

    public static MetadataKey create(String name, KClass type) {
        synchronized (MetadataKey.keys) {
            if (MetadataKey.keys.containsKey(name)) {
                throw new IllegalStateException("Metadata.Key(" + name + ") already exists");
            }
            MetadataKey key = new MetadataKey(name, type);
            MetadataKey.keys.put(name, key);
            return key;
        }
    }
}
