// Stand-in for kotlin-reflect's JvmMetadataVersion, under the name the project uses.
package metadata;

public final class VersionInfo {
    public static final VersionInfo DEFAULT = new VersionInfo(kotlin.KotlinVersion.CURRENT.toString());

    public final String version;

    public VersionInfo(String version) {
        this.version = version;
    }
}
