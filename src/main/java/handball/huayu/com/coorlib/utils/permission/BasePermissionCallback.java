package handball.huayu.com.coorlib.utils.permission;

/**
 * The outcome of a {@link PPWPermissions} request.
 */
public interface BasePermissionCallback {

    /** Every permission is granted. */
    void hasPermission();

    /** Some permission was refused. */
    void noPermission();

    /** Some permission was refused for good ("don't ask again"): only the settings can grant it. */
    void doNotAsk();
}
