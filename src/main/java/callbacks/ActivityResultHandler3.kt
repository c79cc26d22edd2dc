package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

/**
 * receiver must match the cast in whichever method is called, or ClassCastException follows.
 */
class ActivityResultHandler3(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {

    override fun onActivityResult(input: Any?) {
        val target = receiver as rk.j_2
        target.g0.post(rk.g_2(rk.t_2(target)))
    }

    override fun invoke(listener: Any) {
        val info = receiver as n2_2
        (listener as Player.Listener).onPlaybackParametersChanged(info.n)
    }
}
