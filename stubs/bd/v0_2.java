/* Stand-in for ExoPlayer 2.19.1's package-private ExoPlayerImplInternal, under the shrunk name the code
 * uses: c = deliverMessage, which hands a PlayerMessage to its target unless it was cancelled, and marks
 * it processed either way. */
package bd;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;

public final class v0_2 {
    public void c(PlayerMessage message) throws ExoPlaybackException {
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
