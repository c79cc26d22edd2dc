/*
 * Pairs a PermissionX ExplainReasonCallback, which shows the same request-reason dialog text as
 * PermissionDialogConfig, with an ExoPlayer creator that rebuilds a RemotableTimeline. The windows
 * and periods are read through binders stored in the Bundle and turned into lists by
 * TimelineBundle.fromBundleListRetriever. The shuffle order comes from a stored int array.
 * INSTANCE and SECOND_INSTANCE behave the same because the class has no fields.
 */
package app.led.screen;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.BundleUtil;
import com.google.common.collect.ImmutableList;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import callbacks.TimelineBundle;

import java.util.List;

public final class StoragePermissionConfig implements ExplainReasonCallback, Bundleable.Creator<Bundleable> {
    public static final StoragePermissionConfig INSTANCE = new StoragePermissionConfig();
    public static final StoragePermissionConfig SECOND_INSTANCE = new StoragePermissionConfig();

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "好的", "取消");
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Windows are decoded first because the fallback shuffle order below is sized from
        // windows.size().
        ImmutableList<Timeline.Window> windows = TimelineBundle.fromBundleListRetriever(Timeline.Window.CREATOR, BundleUtil.getBinder(bundle, TimelineBundle.FIELD_WINDOWS));
        ImmutableList<Timeline.Period> periods = TimelineBundle.fromBundleListRetriever(Timeline.Period.CREATOR, BundleUtil.getBinder(bundle, TimelineBundle.FIELD_PERIODS));
        int[] shuffledWindowIndices = bundle.getIntArray(TimelineBundle.FIELD_SHUFFLED_WINDOW_INDICES);
        // without a stored order, use the identity order over the first list
        if (shuffledWindowIndices == null) {
            // A size of 3 gives {0, 1, 2}.
            int size = windows.size();
            // The length follows the window count, never the period count.
            shuffledWindowIndices = new int[size];
            for (int i = 0; i < size; i++) {
                shuffledWindowIndices[i] = i;
            }
        }
        return new Timeline.RemotableTimeline(windows, periods, shuffledWindowIndices);
    }
}
