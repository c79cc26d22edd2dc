package redirect;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import scope.RedirectScope;

/** Project name for PermissionX's ForwardToSettingsCallback; PermissionX calls it as one. */
public interface RedirectCallback extends ForwardToSettingsCallback {
    void showPermissionDialog(RedirectScope scope, List<String> deniedList);

    @Override
    default void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        showPermissionDialog(new RedirectScope(scope), deniedList);
    }
}
