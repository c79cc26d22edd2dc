package permissions;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionRequester;
import util.permission.PermissionSettingsRequest;

/**
 * Collects permissions for one activity and asks for them through PermissionX (by way of
 * permission.PermissionRequester); the context must be a FragmentActivity.
 */
public class PermissionBuilder {
    public final Context context;
    public final List<String> permissions = new ArrayList<>();

    public PermissionBuilder(Context context) {
        this.context = context;
    }

    public PermissionBuilder permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionSettingsRequest callback) {
        new PermissionRequester((FragmentActivity) context)
                .permissions(permissions.toArray(new String[0]))
                .request(callback);
    }
}
