/*
 * Passes an activity result map, cast to Map<String, Boolean>?, to an InvisibleFragment's handler,
 * or reports a PlaybackInfo's playback suppression reason to a Player.Listener.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class MapResultHandler(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {
    override fun onActivityResult(data: Any?) {
        val target = receiver as permissionx.InvisibleFragment
        // The generic cast is unchecked: only the Map type is tested, so wrong key or value types
        // surface later, when entries are read.
        @Suppress("UNCHECKED_CAST")
        val map = data as Map<String, Boolean>?
        target.handler.post(permissionx.ResultRunnable(permissionx.NormalPermissionsResult(target, map)))
    }

    override fun invoke(listener: Any) {
        val playbackInfo = receiver as PlaybackInfo
        (listener as Player.Listener).onPlaybackSuppressionReasonChanged(playbackInfo.playbackSuppressionReason)
    }
}
