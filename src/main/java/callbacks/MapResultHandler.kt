package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class MapResultHandler(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {
    override fun onActivityResult(data: Any?) {
        val target = receiver as rk.j_2
        // The cast is unchecked: entries are not verified as String to Boolean until read.
        @Suppress("UNCHECKED_CAST")
        val map = data as Map<String, Boolean>?
        target.g0.post(rk.g_2(rk.r_2(target, map)))
    }

    override fun invoke(listener: Any) {
        val info = receiver as n2_2
        (listener as Player.Listener).onPlaybackSuppressionReasonChanged(info.m)
    }
}
