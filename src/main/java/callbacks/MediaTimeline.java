package callbacks;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;

import ads.AdState;

/** Project name for ExoPlayer's Timeline; only its Period is used. */
public final class MediaTimeline {
    private MediaTimeline() {
    }

    /** Project name for Timeline.Period (same Bundle keys); holds the ExoPlayer period. */
    public static final class Period implements BundleRestorable {
        public static final String KEY_WINDOW_INDEX = Util.intToStringMaxRadix(0);
        public static final String KEY_DURATION = Util.intToStringMaxRadix(1);
        public static final String KEY_POSITION_IN_WINDOW = Util.intToStringMaxRadix(2);
        public static final String KEY_PLACEHOLDER = Util.intToStringMaxRadix(3);
        public static final String KEY_AD_STATE = Util.intToStringMaxRadix(4);

        public final Timeline.Period period = new Timeline.Period();

        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdState adState, boolean placeholder) {
            this.period.set(id, uid, windowIndex, durationUs, positionInWindowUs, adState.state, placeholder);
            return this;
        }
    }
}
