package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class BooleanResultHandler(@JvmField val receiver: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {
    override fun onActivityResult(data: Any?) {
        val target = receiver as rk.j_2
        // A null result passes on as a null Boolean; any non-Boolean throws ClassCastException.
        target.g0.post(rk.g_2(rk.o_2(target, data as Boolean?)))
    }

    override fun invoke(listener: Any) {
        val info = receiver as n2_2
        (listener as Player.Listener).onTracksChanged(info.i.tracks)
    }
}
