/* Stand-in for ExoPlayer 2.19.1's package-private ExoPlayerImplInternal: deliverMessage hands a
 * PlayerMessage to its target unless it was cancelled, and marks it processed either way. */
package exoplayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;

public final class ExoPlayerImplInternal {
    public void deliverMessage(PlayerMessage message) throws ExoPlaybackException {
        if (message.isCanceled()) {
            return;
        }
        try {
            message.getTarget().handleMessage(message.getType(), message.getPayload());
        } finally {
            message.markAsProcessed(true);
        }
    }
}
