/*
 * As an activity result callback it may ask an InvisibleFragment's task to request the forward
 * permissions again; as a ListenerSet event it hands a MediaMetadata receiver to a
 * Player.Listener.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class TaskResultHandler(@JvmField val target: Any) : ListenerSet.Event<Any>, ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val fragment = target as permissionx.InvisibleFragment
        // The result is ignored; pb.forwardPermissions is copied into a new list only when checkForGC() holds.
        if (fragment.checkForGC()) {
            fragment.task.requestAgain(ArrayList(fragment.pb.forwardPermissions))
        }
    }
    override fun invoke(listener: Any) {
        // Here the receiver must be the MediaMetadata itself, not an object holding it.
        val metadata = target as MediaMetadata
        (listener as Player.Listener).onMediaMetadataChanged(metadata)
    }
}
