package app.tools.listener;

import android.os.Bundle;

import java.util.Collections;
import java.util.Objects;

import bundles.BundleFactory;

/**
 * Rebuilds a TrackChoice from a bundle; both the group bundle and the index array must be present,
 * or requireNonNull throws.
 */
public final class BundleStateCreator implements callbacks.BundleConvertible.Creator {
    public static final BundleStateCreator INSTANCE = new BundleStateCreator();
    public static final BundleStateCreator SECOND_INSTANCE = new BundleStateCreator();

    @Override
    public callbacks.BundleConvertible fromBundle(Bundle bundle) {
        Bundle stateBundle = bundle.getBundle(tracks.TrackChoice.KEY_GROUP);
        Objects.requireNonNull(stateBundle);
        groups.TrackGroupState state = (groups.TrackGroupState) ((BundleFactory) groups.TrackGroupState.CREATOR).fromBundle(stateBundle);
        int[] indices = bundle.getIntArray(tracks.TrackChoice.KEY_INDICES);
        Objects.requireNonNull(indices);
        // An empty index array yields Collections.emptyList() rather than a view.
        return new tracks.TrackChoice(state, indices.length == 0 ? Collections.emptyList() : new primitives.IntArrays.IntListView(indices));
    }
}
