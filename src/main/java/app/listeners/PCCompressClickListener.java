/*
 * Routes a click by its kind code. Kind 0 hands the click to an InputPanel. Any other kind asks
 * the PermissionHelper singleton to request permissions for a PCCompressActivity, with a
 * PermissionCallback bound to that activity.
 */
package app.listeners;

import android.view.View;

import com.clean.pic_toolslibrary.PCCompressActivity;

import java.util.Objects;

import permission.PermissionHelper;

public final class PCCompressClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PCCompressClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((InputPanel) this.target).onClick(view);
                return;
            default:
                PCCompressActivity activity = (PCCompressActivity) this.target;
                // A null target throws NullPointerException here, so no request is made.
                Objects.requireNonNull(activity);
                // The activity is passed both as the requester and into the callback, so the
                // callback is tied to the same activity.
                PermissionHelper.INSTANCE.request(activity, new PCCompressActivity.PermissionCallback(activity));
                return;
        }
    }
}
