package app.led.screen;

import android.os.Bundle;

import callbacks.j3_2;

import java.util.List;
import java.util.Objects;

public final class PermissionSettingsDialogConfig implements ok.b_2, bd.i_2.a_2 {
    public static final PermissionSettingsDialogConfig INSTANCE = new PermissionSettingsDialogConfig();
    public static final PermissionSettingsDialogConfig SECOND_INSTANCE = new PermissionSettingsDialogConfig();

    @Override
    public void c(rk.d_2 scope, List deniedList) {
        // Shows the denied permissions with a message that points the user to Settings.
        scope.a(deniedList, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }

    @Override
    public bd.i_2 d(Bundle bundle) {
        Bundle groupBundle = bundle.getBundle(j3_2.a_2.f);
        // The group bundle is required. If it is missing, this call throws a NullPointerException.
        Objects.requireNonNull(groupBundle);
        ee.h0_2 group = (ee.h0_2) ee.h0_2.h.d(groupBundle);
        int[] intArray = bundle.getIntArray(j3_2.a_2.g);
        // Each stored array is paired with a zero-filled default whose length is group.a.
        return new j3_2.a_2(group, bundle.getBoolean(j3_2.a_2.j, false), dh.f_2.a(intArray, new int[group.a]), dh.f_2.a(bundle.getBooleanArray(j3_2.a_2.h), new boolean[group.a]));
    }
}
