package ads;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import callbacks.DelegatingCreator;

/** Project name for ExoPlayer's AdPlaybackState; holds the ExoPlayer value. */
public final class AdState {
    public static final AdState NONE = new AdState(AdPlaybackState.NONE);
    public static final Object CREATOR = (DelegatingCreator) bundle -> new AdState(AdPlaybackState.CREATOR.fromBundle(bundle));

    public final AdPlaybackState state;

    public AdState(AdPlaybackState state) {
        this.state = state;
    }
}
