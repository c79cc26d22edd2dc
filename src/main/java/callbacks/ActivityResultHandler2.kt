package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class ActivityResultHandler2(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {
    /**
     * The result value is ignored; only work is posted to target's g0.
     */
    override fun onActivityResult(data: Any?) {
        val target = receiver as rk.j_2
        target.g0.post(rk.g_2(rk.s_2(target)))
    }

    override fun invoke(listener: Any) {
        val info = receiver as n2_2
        (listener as Player.Listener).onPlayerError(info.f)
    }
}
