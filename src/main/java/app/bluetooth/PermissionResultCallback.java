/*
 * Callback that receives a permission name and whether it was granted.
 */
package app.bluetooth;

public interface PermissionResultCallback {
    void onPermissionResult(String permission, boolean granted);
}
