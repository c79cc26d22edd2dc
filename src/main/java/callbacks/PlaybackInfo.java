package callbacks;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

/**
 * Stands in for ExoPlayer 2.19.1's package-private PlaybackInfo: the parts of the player's state
 * that the listener events in this package hand on.
 */
public final class PlaybackInfo {
    public final int playbackState;
    public final ExoPlaybackException playbackError;
    public final TrackSelectorResult trackSelectorResult;
    public final boolean playWhenReady;
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;

    public PlaybackInfo(int playbackState, ExoPlaybackException playbackError, TrackSelectorResult trackSelectorResult,
                boolean playWhenReady, int playbackSuppressionReason, PlaybackParameters playbackParameters) {
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.trackSelectorResult = trackSelectorResult;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
    }

    /** Ready, meant to play and not held back. */
    public boolean isPlaying() {
        return playbackState == Player.STATE_READY && playWhenReady && playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}
