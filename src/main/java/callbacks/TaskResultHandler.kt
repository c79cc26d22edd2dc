package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class TaskResultHandler(@JvmField val target: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val obj = target as rk.j_2
        // The result is ignored; h0.p is copied into a new list only when x0() holds.
        if (obj.x0()) {
            obj.i0.requestAgain(ArrayList(obj.h0.forwardPermissions))
        }
    }
    override fun invoke(player: Any) {
        val mediaItemInfo = target as MediaMetadata
        (player as Player.Listener).onMediaMetadataChanged(mediaItemInfo)
    }
}
