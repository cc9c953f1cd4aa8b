// Stand-in for XXPermissions' PermissionChannel (com.github.getActivity:XXPermissions), which no
// registry serves here. How a permission is asked for.
package com.hjq.permissions.permission;

public enum PermissionChannel {
    /** Asked through Activity.requestPermissions. */
    REQUEST_PERMISSIONS,
    /** Granted on a settings page opened with startActivityForResult. */
    START_ACTIVITY_FOR_RESULT
}
