package app.led.screen;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.base.MoreObjects;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import callbacks.j3_2;

import java.util.List;
import java.util.Objects;

public final class PermissionSettingsDialogConfig implements ForwardToSettingsCallback, Bundleable.Creator<Bundleable> {
    public static final PermissionSettingsDialogConfig INSTANCE = new PermissionSettingsDialogConfig();
    public static final PermissionSettingsDialogConfig SECOND_INSTANCE = new PermissionSettingsDialogConfig();

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        // Shows the denied permissions with a message that points the user to Settings.
        scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Bundle groupBundle = bundle.getBundle(j3_2.a_2.f);
        // The group bundle is required. If it is missing, this call throws a NullPointerException.
        Objects.requireNonNull(groupBundle);
        TrackGroup group = TrackGroup.CREATOR.fromBundle(groupBundle);
        int[] intArray = bundle.getIntArray(j3_2.a_2.g);
        // Each stored array is paired with a zero-filled default whose length is group.length.
        return new Tracks.Group(group, bundle.getBoolean(j3_2.a_2.j, false), MoreObjects.firstNonNull(intArray, new int[group.length]), MoreObjects.firstNonNull(bundle.getBooleanArray(j3_2.a_2.h), new boolean[group.length]));
    }
}
