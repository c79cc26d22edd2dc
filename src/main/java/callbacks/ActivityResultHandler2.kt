/*
 * Adapts one receiver to two callback interfaces: an activity result posts a WriteSettingsResult
 * for the InvisibleFragment, and as a ListenerSet event it hands the PlaybackInfo's error to the
 * given Player.Listener's onPlayerError.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class ActivityResultHandler2(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {
    /**
     * The result value is ignored; only work is posted to target's handler.
     */
    override fun onActivityResult(data: Any?) {
        val target = receiver as permissionx.InvisibleFragment
        target.handler.post(permissionx.ResultRunnable(permissionx.WriteSettingsResult(target)))
    }

    override fun invoke(listener: Any) {
        val playbackInfo = receiver as PlaybackInfo
        (listener as Player.Listener).onPlayerError(playbackInfo.playbackError)
    }
}
