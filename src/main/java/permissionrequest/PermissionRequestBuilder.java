package permissionrequest;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.PermissionBuilder;

import permissioncallback.PermissionResultCallback;
import permissioncallback.SettingsRationaleCallback;

/** Project name for PermissionX's PermissionBuilder; request(...) hands the settings on to PermissionX. */
public class PermissionRequestBuilder {
    public final FragmentActivity activity;
    public final String[] permissions;
    public boolean explainBeforeRequest;
    public ExplainReasonCallback reasonCallback;
    public SettingsRationaleCallback settingsCallback;

    public PermissionRequestBuilder(FragmentActivity activity, String... permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void request(PermissionResultCallback callback) {
        PermissionBuilder builder = PermissionX.init(this.activity).permissions(this.permissions);
        if (this.explainBeforeRequest) {
            builder.explainReasonBeforeRequest();
        }
        if (this.reasonCallback != null) {
            builder.onExplainRequestReason(this.reasonCallback);
        }
        final SettingsRationaleCallback settings = this.settingsCallback;
        if (settings != null) {
            builder.onForwardToSettings((scope, deniedList) -> settings.showRationale(new SettingsForwardScope(scope), deniedList));
        }
        builder.request(callback::onPermissionResult);
    }
}
