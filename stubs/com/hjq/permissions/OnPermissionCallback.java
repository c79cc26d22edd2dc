/* Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served): the result of a
 * permission request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onDenied(List<String> permissions, boolean doNotAskAgain);

    void onGranted(List<String> permissions, boolean allGranted);
}
