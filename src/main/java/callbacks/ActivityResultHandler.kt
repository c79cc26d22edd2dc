package callbacks

import androidx.activity.result.ActivityResultCallback

/**
 * Each method casts receiver to a different type; a mismatch throws ClassCastException.
 */
class ActivityResultHandler(@JvmField val receiver: Any) : ve.v_2.a_2<Any?>, ActivityResultCallback<Any?> {

    override fun onActivityResult(data: Any?) {
        val target = receiver as rk.j_2
        target.g0.post(rk.g_2(rk.p_2(target)))
    }

    override fun invoke(listener: Any?) {
        val info = receiver as n2_2
        (listener as p2_2.d_2).h0(info.f)
    }
}
