package callbacks

import androidx.activity.result.ActivityResultCallback

class MapResultHandler(@JvmField val receiver: Any) : ve.v_2.a_2<Any?>, ActivityResultCallback<Any?> {
    override fun onActivityResult(data: Any?) {
        val target = receiver as rk.j_2
        // The cast is unchecked: entries are not verified as String to Boolean until read.
        @Suppress("UNCHECKED_CAST")
        val map = data as Map<String, Boolean>?
        target.g0.post(rk.g_2(rk.r_2(target, map)))
    }

    override fun invoke(listener: Any?) {
        val info = receiver as n2_2
        (listener as p2_2.d_2).x(info.m)
    }
}
