package app.category;

import android.os.Bundle;

import callbacks.FloatPairState;
import callbacks.Restorable;

import java.util.List;

import redirect.RedirectCallback;
import scope.RedirectScope;
import startup.StartupCheck;

/**
 * Both instances behave the same, and neither holds any state.
 */
public final class SharedClickHandler implements StartupCheck.SuccessListener, RedirectCallback, Restorable.Factory {
    public static final SharedClickHandler INSTANCE_PERMISSION = new SharedClickHandler();
    public static final SharedClickHandler INSTANCE_CONFIRM = new SharedClickHandler();

    /**
     * Shows the redirect dialog for the given permission list, with a fixed message and two button
     * labels.
     */
    @Override
    public void showPermissionDialog(RedirectScope scope, List deniedList) {
        scope.showRedirectDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }

    /**
     * Each scale missing from the bundle defaults to 1.0, so an empty bundle gives (1.0, 1.0).
     */
    @Override
    public Restorable restoreScale(Bundle bundle) {
        float first = bundle.getFloat(FloatPairState.KEY_FIRST, 1.0F);
        float second = bundle.getFloat(FloatPairState.KEY_SECOND, 1.0F);
        return new FloatPairState(first, second);
    }
}
