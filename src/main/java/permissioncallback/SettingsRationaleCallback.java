package permissioncallback;

import java.util.List;

import permissionrequest.SettingsForwardScope;

/** Project name for PermissionX's ForwardToSettingsCallback. */
public interface SettingsRationaleCallback {
    void showRationale(SettingsForwardScope scope, List<String> deniedList);
}
