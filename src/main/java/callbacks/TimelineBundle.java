/*
 * Holds the Bundle keys of a Timeline and of its periods, and rebuilds a list of Bundleable
 * objects from a binder. Each key is Util.intToStringMaxRadix of a small field index, so the
 * Timeline keys are the strings for 0 to 2 and the period keys the strings for 0 to 4.
 * fromBundleListRetriever reads the bundles through BundleListRetriever.getList and turns each one
 * into an object with the given creator.
 */
package callbacks;

import android.os.Bundle;
import android.os.IBinder;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.BundleListRetriever;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

/**
 * The parts of ExoPlayer's Timeline that its public API does not expose: its and its periods' Bundle
 * keys, and the list read back through a BundleListRetriever binder.
 */
public final class TimelineBundle {
    public static final String FIELD_WINDOWS = Util.intToStringMaxRadix(0);
    public static final String FIELD_PERIODS = Util.intToStringMaxRadix(1);
    public static final String FIELD_SHUFFLED_WINDOW_INDICES = Util.intToStringMaxRadix(2);

    private TimelineBundle() {
    }

    /** The Bundle keys of Timeline.Period. */
    public static final class Period {
        public static final String FIELD_WINDOW_INDEX = Util.intToStringMaxRadix(0);
        public static final String FIELD_DURATION_US = Util.intToStringMaxRadix(1);
        public static final String FIELD_POSITION_IN_WINDOW_US = Util.intToStringMaxRadix(2);
        public static final String FIELD_PLACEHOLDER = Util.intToStringMaxRadix(3);
        public static final String FIELD_AD_PLAYBACK_STATE = Util.intToStringMaxRadix(4);

        private Period() {
        }
    }

    /**
     * A null binder gives an empty list instead of a failure. Otherwise the result has one element
     * per retrieved bundle, in the order the retriever returns them.
     */
    public static <T extends Bundleable> ImmutableList<T> fromBundleListRetriever(Bundleable.Creator<T> creator, IBinder binder) {
        if (binder == null) {
            return ImmutableList.of();
        }
        ImmutableList.Builder<T> builder = new ImmutableList.Builder<>();
        for (Bundle bundle : BundleListRetriever.getList(binder)) {
            builder.add(creator.fromBundle(bundle));
        }
        return builder.build();
    }
}
