package permission;

import androidx.fragment.app.FragmentActivity;

import permissionrequest.PermissionRequestBuilder;

/** Project name for PermissionX.init(activity): starts a permission request for one activity. */
public class PermissionRequester {
    public final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequestBuilder permissions(String... permissions) {
        return new PermissionRequestBuilder(this.activity, permissions);
    }
}
