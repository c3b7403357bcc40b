// Stand-in for XXPermissions (com.hjq.permissions), written for this project: only the members the
// app calls. The answer of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the permissions that were granted
     * @param all         true when every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the permissions that were denied
     * @param never       true when at least one of them was denied for good ("don't ask again"),
     *                    so only the system settings can grant it
     */
    void onDenied(List<String> permissions, boolean never);
}
