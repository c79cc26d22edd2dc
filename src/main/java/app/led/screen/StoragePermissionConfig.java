package app.led.screen;

import android.os.Bundle;

import callbacks.h3_2;

import java.util.List;

public final class StoragePermissionConfig implements ok.a_2, bd.i_2.a_2 {
    public static final StoragePermissionConfig INSTANCE = new StoragePermissionConfig();
    public static final StoragePermissionConfig SECOND_INSTANCE = new StoragePermissionConfig();

    @Override
    public void c(rk.c_2 scope, List deniedList) {
        scope.a(deniedList, "需要您同意以下权限才能正常使用", "好的", "取消");
    }

    @Override
    public bd.i_2 d(Bundle bundle) {
        eh.p_2 mediaItemConfigA = h3_2.a(h3_2.d_2.O, ve.b_2.a(bundle, h3_2.b));
        eh.p_2 mediaItemConfig = h3_2.a(h3_2.b_2.n, ve.b_2.a(bundle, h3_2.c));
        int[] intArray = bundle.getIntArray(h3_2.d);
        // without a stored order, use the identity order over the first list
        if (intArray == null) {
            // This assumes the first list is an eh.f0_2. A size of 3 gives {0, 1, 2}.
            int size = ((eh.f0_2) mediaItemConfigA).d;
            intArray = new int[size];
            for (int i = 0; i < size; i++) {
                intArray[i] = i;
            }
        }
        return new h3_2.c_2(mediaItemConfigA, mediaItemConfig, intArray);
    }
}
