/*
 * Wraps a receiver whose type decides which method can run: for an InvisibleFragment, an activity
 * result posts a ManageExternalStorageResult to its handler; for a PlaybackInfo, invoke passes its
 * playbackParameters to a Player.Listener.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class ActivityResultHandler3(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {

    override fun onActivityResult(input: Any?) {
        val target = receiver as permissionx.InvisibleFragment
        target.handler.post(permissionx.ResultRunnable(permissionx.ManageExternalStorageResult(target)))
    }

    override fun invoke(listener: Any) {
        val playbackInfo = receiver as PlaybackInfo
        (listener as Player.Listener).onPlaybackParametersChanged(playbackInfo.playbackParameters)
    }
}
