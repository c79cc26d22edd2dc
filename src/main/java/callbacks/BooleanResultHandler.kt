/*
 * Forwards a Boolean activity result to an InvisibleFragment's handler, or tells a Player.Listener
 * the tracks held in a PlaybackInfo's track selector result.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class BooleanResultHandler(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {
    override fun onActivityResult(data: Any?) {
        val target = receiver as permissionx.InvisibleFragment
        // data is cast to Boolean?, so a null result passes through as null, while any non-Boolean
        // value throws ClassCastException.
        target.handler.post(permissionx.ResultRunnable(permissionx.BackgroundLocationResult(target, data as Boolean?)))
    }

    override fun invoke(listener: Any) {
        val playbackInfo = receiver as PlaybackInfo
        (listener as Player.Listener).onTracksChanged(playbackInfo.trackSelectorResult.tracks)
    }
}
