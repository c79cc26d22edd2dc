package permissionrequest;

import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/** Project name for PermissionX's ForwardScope. */
public class SettingsForwardScope {
    public final ForwardScope scope;

    public SettingsForwardScope(ForwardScope scope) {
        this.scope = scope;
    }

    public void showSettingsDialog(List<String> permissions, String message, String positiveText, String negativeText) {
        this.scope.showForwardToSettingsDialog(permissions, message, positiveText, negativeText);
    }
}
