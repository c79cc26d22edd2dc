package callbacks;

import com.google.android.exoplayer2.util.Util;

/** The Bundle keys of ExoPlayer's Tracks and Tracks.Group, which its public API does not expose. */
public final class j3_2 {
    public static final String c = Util.intToStringMaxRadix(0);

    private j3_2() {
    }

    public static final class a_2 {
        public static final String f = Util.intToStringMaxRadix(0);
        public static final String g = Util.intToStringMaxRadix(1);
        public static final String h = Util.intToStringMaxRadix(3);
        public static final String j = Util.intToStringMaxRadix(4);

        private a_2() {
        }
    }
}
