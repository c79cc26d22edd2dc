package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

/**
 * Each method casts receiver to a different type; a mismatch throws ClassCastException.
 */
class ActivityResultHandler(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {

    override fun onActivityResult(data: Any?) {
        val target = receiver as rk.j_2
        target.g0.post(rk.g_2(rk.p_2(target)))
    }

    override fun invoke(listener: Any) {
        val info = receiver as n2_2
        (listener as Player.Listener).onPlayerErrorChanged(info.f)
    }
}
