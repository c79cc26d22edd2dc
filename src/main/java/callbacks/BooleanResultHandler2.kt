/*
 * Posts a BodySensorsBackgroundResult carrying the Boolean result to an InvisibleFragment's
 * handler, or reports a PlaybackInfo's isPlaying() to a Player.Listener.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class BooleanResultHandler2(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {

    override fun onActivityResult(input: Any?) {
        val target = receiver as permissionx.InvisibleFragment
        // A null result stays null through the Boolean? cast; the value is not checked here.
        target.handler.post(permissionx.ResultRunnable(permissionx.BodySensorsBackgroundResult(target, input as Boolean?)))
    }

    override fun invoke(listener: Any) {
        val playbackInfo = receiver as PlaybackInfo
        (listener as Player.Listener).onIsPlayingChanged(playbackInfo.isPlaying())
    }
}
