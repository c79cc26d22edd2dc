/*
 * Combines a PermissionX ForwardToSettingsCallback with an ExoPlayer creator. The callback shows
 * the dialog that sends the user to system settings for the denied permissions. The creator
 * rebuilds one Tracks.Group from a Bundle. INSTANCE and SECOND_INSTANCE are separate objects that
 * behave the same, since the class holds no state.
 */
package app.led.screen;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.base.MoreObjects;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import callbacks.TracksBundle;

import java.util.List;
import java.util.Objects;

public final class PermissionSettingsDialogConfig implements ForwardToSettingsCallback, Bundleable.Creator<Bundleable> {
    public static final PermissionSettingsDialogConfig INSTANCE = new PermissionSettingsDialogConfig();
    public static final PermissionSettingsDialogConfig SECOND_INSTANCE = new PermissionSettingsDialogConfig();

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Bundle groupBundle = bundle.getBundle(TracksBundle.Group.FIELD_TRACK_GROUP);
        // A Bundle without a track group throws NullPointerException here, before any other field
        // is read.
        Objects.requireNonNull(groupBundle);
        TrackGroup group = TrackGroup.CREATOR.fromBundle(groupBundle);
        // group.length sizes both fallback arrays below. A two-track group with no stored arrays
        // gets {0, 0} and {false, false}, and the adaptive flag falls back to false.
        int[] trackSupport = bundle.getIntArray(TracksBundle.Group.FIELD_TRACK_SUPPORT);
        // Each stored array is paired with a zero-filled default whose length is group.length.
        return new Tracks.Group(group, bundle.getBoolean(TracksBundle.Group.FIELD_ADAPTIVE_SUPPORTED, false), MoreObjects.firstNonNull(trackSupport, new int[group.length]), MoreObjects.firstNonNull(bundle.getBooleanArray(TracksBundle.Group.FIELD_TRACK_SELECTED), new boolean[group.length]));
    }
}
