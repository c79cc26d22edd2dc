package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class BooleanResultHandler2(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {

    override fun onActivityResult(input: Any?) {
        val target = receiver as rk.j_2
        // Input must be a Boolean or null, otherwise the cast throws before posting.
        target.g0.post(rk.g_2(rk.n_2(target, input as Boolean?)))
    }

    override fun invoke(listener: Any) {
        val info = receiver as n2_2
        (listener as Player.Listener).onIsPlayingChanged(info.i())
    }
}
