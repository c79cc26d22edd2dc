package callbacks;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

/**
 * Stands in for ExoPlayer 2.19.1's package-private PlaybackInfo: the parts of the player's state
 * that the listener events in this package hand on.
 */
public final class n2_2 {
    public final int e;
    public final ExoPlaybackException f;
    public final TrackSelectorResult i;
    public final boolean l;
    public final int m;
    public final PlaybackParameters n;

    public n2_2(int playbackState, ExoPlaybackException playbackError, TrackSelectorResult trackSelectorResult,
                boolean playWhenReady, int playbackSuppressionReason, PlaybackParameters playbackParameters) {
        this.e = playbackState;
        this.f = playbackError;
        this.i = trackSelectorResult;
        this.l = playWhenReady;
        this.m = playbackSuppressionReason;
        this.n = playbackParameters;
    }

    /** isPlaying: ready, meant to play and not held back. */
    public boolean i() {
        return e == Player.STATE_READY && l && m == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}
