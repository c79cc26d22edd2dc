/*
 * Restores an ExoPlayer TrackSelectionOverride from a bundle. The nested group bundle is turned
 * back into a TrackGroup by TrackGroup.CREATOR, and the int array becomes the list of track
 * indices.
 */
package app.tools.listener;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.util.Util;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.Objects;

/**
 * Rebuilds a TrackSelectionOverride from a bundle; both the group bundle and the index array must be present,
 * or requireNonNull throws.
 */
public final class BundleStateCreator implements Bundleable.Creator<TrackSelectionOverride> {
    /**
     * Two shared instances exist; the class has no instance fields, so they behave the same.
     */
    public static final BundleStateCreator INSTANCE = new BundleStateCreator();
    public static final BundleStateCreator SECOND_INSTANCE = new BundleStateCreator();
    // the keys TrackSelectionOverride.toBundle() writes
    static final String KEY_GROUP = Util.intToStringMaxRadix(0);
    static final String KEY_INDICES = Util.intToStringMaxRadix(1);

    @Override
    public TrackSelectionOverride fromBundle(Bundle bundle) {
        Bundle groupBundle = bundle.getBundle(KEY_GROUP);
        Objects.requireNonNull(groupBundle);
        TrackGroup group = TrackGroup.CREATOR.fromBundle(groupBundle);
        int[] indices = bundle.getIntArray(KEY_INDICES);
        Objects.requireNonNull(indices);
        // An empty index array maps to Collections.emptyList(); otherwise Ints.asList wraps the
        // array as a fixed-size list view backed by it.
        return new TrackSelectionOverride(group, indices.length == 0 ? Collections.emptyList() : Ints.asList(indices));
    }
}
