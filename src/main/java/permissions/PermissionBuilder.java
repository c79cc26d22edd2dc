/*
 * Collects permission names through chained permission calls; request then hands all of them to
 * PermissionX for the stored context and reports through the given callback.
 */
package permissions;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

import util.permission.PermissionSettingsRequest;

/**
 * Collects permissions for one activity and asks for them through PermissionX; the context must
 * be a FragmentActivity.
 */
public class PermissionBuilder {
    public final Context context;
    /**
     * Keeps insertion order and does not filter out duplicates.
     */
    public final List<String> permissions = new ArrayList<>();

    public PermissionBuilder(Context context) {
        this.context = context;
    }

    public PermissionBuilder permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionSettingsRequest callback) {
        // The cast throws ClassCastException when the context is not a FragmentActivity.
        PermissionX.init((FragmentActivity) context)
                .permissions(permissions.toArray(new String[0]))
                .request(callback);
    }
}
