package permissioncallback;

import java.util.List;

/** Project name for PermissionX's RequestCallback. */
public interface PermissionResultCallback {
    void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
