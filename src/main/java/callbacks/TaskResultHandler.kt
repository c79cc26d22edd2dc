package callbacks

import androidx.activity.result.ActivityResultCallback

class TaskResultHandler(@JvmField val target: Any) : ve.v_2.a_2<Any?>, ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val obj = target as rk.j_2
        // The result is ignored; h0.p is copied into a new list only when x0() holds.
        if (obj.x0()) {
            obj.i0.a(ArrayList(obj.h0.p))
        }
    }
    override fun invoke(player: Any?) {
        val mediaItemInfo = target as r1_2
        (player as p2_2.d_2).N(mediaItemInfo)
    }
}
