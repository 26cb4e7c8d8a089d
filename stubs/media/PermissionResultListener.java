// Stand-in for Flutter's PluginRegistry.RequestPermissionsResultListener, under the name the
// project uses.
package media;

public interface PermissionResultListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
