package callbacks;

import com.google.android.exoplayer2.util.Util;

/** The Bundle keys of ExoPlayer's Tracks and Tracks.Group, which its public API does not expose. */
public final class TracksBundle {
    public static final String FIELD_TRACK_GROUPS = Util.intToStringMaxRadix(0);

    private TracksBundle() {
    }

    public static final class Group {
        public static final String FIELD_TRACK_GROUP = Util.intToStringMaxRadix(0);
        public static final String FIELD_TRACK_SUPPORT = Util.intToStringMaxRadix(1);
        public static final String FIELD_TRACK_SELECTED = Util.intToStringMaxRadix(3);
        public static final String FIELD_ADAPTIVE_SUPPORTED = Util.intToStringMaxRadix(4);

        private Group() {
        }
    }
}
