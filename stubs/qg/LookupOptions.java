// Stand-in for kotlin-reflect's JvmMetadataVersion lookup options, under the name the project uses.
package qg;

public final class LookupOptions {
}
