package callbacks;

import com.google.android.exoplayer2.util.Util;

/** The Bundle keys of ExoPlayer's PlaybackParameters, which its public API does not expose. */
public final class PlaybackParametersBundle {
    public static final String FIELD_SPEED = Util.intToStringMaxRadix(0);
    public static final String FIELD_PITCH = Util.intToStringMaxRadix(1);

    private PlaybackParametersBundle() {
    }
}
