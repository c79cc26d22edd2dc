package scope;

import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/** Project name for PermissionX's ForwardScope, as RedirectCallback receives it. */
public class RedirectScope {
    public final ForwardScope scope;

    public RedirectScope(ForwardScope scope) {
        this.scope = scope;
    }

    public void showRedirectDialog(List<String> permissions, String message, String positiveText, String negativeText) {
        this.scope.showForwardToSettingsDialog(permissions, message, positiveText, negativeText);
    }
}
