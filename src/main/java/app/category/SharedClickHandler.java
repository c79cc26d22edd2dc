/*
 * Has no fields and serves three roles: a startup-check success listener, a PermissionX
 * forward-to-settings callback and a creator that rebuilds PlaybackParameters from a Bundle. The
 * two constants are separate objects with identical behaviour.
 */
package app.category;

import android.os.Bundle;

import callbacks.PlaybackParametersBundle;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;

import java.util.List;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import startup.StartupCheck;

public final class SharedClickHandler implements StartupCheck.SuccessListener, ForwardToSettingsCallback, Bundleable.Creator<Bundleable> {
    public static final SharedClickHandler INSTANCE_PERMISSION = new SharedClickHandler();
    public static final SharedClickHandler INSTANCE_CONFIRM = new SharedClickHandler();

    /**
     * Shows the forward-to-settings dialog for the given permission list, with a fixed message and two button
     * labels.
     */
    @Override
    public void onForwardToSettings(ForwardScope scope, List deniedList) {
        // The denied permissions are passed through unchanged, along with a fixed Chinese message
        // and confirm and cancel labels.
        scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Missing keys default to 1.0. For example, a bundle holding only speed 2.0 yields speed
        // 2.0 and pitch 1.0.
        float speed = bundle.getFloat(PlaybackParametersBundle.FIELD_SPEED, 1.0F);
        float pitch = bundle.getFloat(PlaybackParametersBundle.FIELD_PITCH, 1.0F);
        return new PlaybackParameters(speed, pitch);
    }
}
