/*
 * Receives a permission request's outcome: onGrant when allowed, onRefuse otherwise.
 */
package permission;

public interface PermissionCallback {

    void onGrant();

    void onRefuse();
}
