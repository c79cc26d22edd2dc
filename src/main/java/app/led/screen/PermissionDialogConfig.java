package app.led.screen;

import android.os.Bundle;

import callbacks.j3_2;

import java.util.ArrayList;
import java.util.List;

public final class PermissionDialogConfig implements ok.a_2, bd.i_2.a_2 {
    public static final PermissionDialogConfig INSTANCE = new PermissionDialogConfig();

    @Override
    public void c(rk.c_2 scope, List deniedList) {
        scope.a(deniedList, "需要您同意以下权限才能正常使用", "好的", "取消");
    }

    @Override
    public bd.i_2 d(Bundle bundle) {
        ArrayList list = bundle.getParcelableArrayList(j3_2.c);
        // A missing list yields eh.f0_2.e instead of being converted.
        eh.p_2 groups = list == null ? eh.f0_2.e : ve.c_2.a(j3_2.a_2.k, list);
        return new j3_2(groups);
    }
}
