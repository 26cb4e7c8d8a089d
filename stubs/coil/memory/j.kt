// coil's MemoryCache.Key under the obfuscated name the code uses (coil-base is served).
package coil.memory

typealias j = MemoryCache.Key
