/*
 * Serves two unrelated roles through one field-less shared INSTANCE. As a PermissionX
 * ExplainReasonCallback, it shows the request-reason dialog for the denied permissions, with fixed
 * message and button texts. As an ExoPlayer Bundleable.Creator, it rebuilds a Tracks object from
 * the Bundle's list of track-group bundles, converting each one with Tracks.Group.CREATOR.
 */
package app.led.screen;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.common.collect.ImmutableList;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import callbacks.TracksBundle;

import java.util.ArrayList;
import java.util.List;

public final class PermissionDialogConfig implements ExplainReasonCallback, Bundleable.Creator<Bundleable> {
    public static final PermissionDialogConfig INSTANCE = new PermissionDialogConfig();

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "好的", "取消");
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        ArrayList<Bundle> list = bundle.getParcelableArrayList(TracksBundle.FIELD_TRACK_GROUPS);
        // A missing list yields an empty list instead of being converted.
        ImmutableList<Tracks.Group> groups = list == null ? ImmutableList.of() : BundleableUtil.fromBundleList(Tracks.Group.CREATOR, list);
        return new Tracks(groups);
    }
}
