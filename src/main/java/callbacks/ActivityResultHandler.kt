/*
 * One receiver serves two roles, cast per call: an InvisibleFragment for activity results, a
 * PlaybackInfo for player listener events.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class ActivityResultHandler(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {

    override fun onActivityResult(data: Any?) {
        val target = receiver as permissionx.InvisibleFragment
        // The result is not read; the work is posted to the fragment's handler, not run inline.
        target.handler.post(permissionx.ResultRunnable(permissionx.SystemAlertWindowResult(target)))
    }

    override fun invoke(listener: Any) {
        val playbackInfo = receiver as PlaybackInfo
        (listener as Player.Listener).onPlayerErrorChanged(playbackInfo.playbackError)
    }
}
