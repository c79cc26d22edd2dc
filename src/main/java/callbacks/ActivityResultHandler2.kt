package callbacks

import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler2(@JvmField val receiver: Any) : ve.v_2.a_2<Any?>, ActivityResultCallback<Any?> {
    /**
     * The result value is ignored; only work is posted to target's g0.
     */
    override fun onActivityResult(data: Any?) {
        val target = receiver as rk.j_2
        target.g0.post(rk.g_2(rk.s_2(target)))
    }

    override fun invoke(listener: Any?) {
        val info = receiver as n2_2
        (listener as p2_2.d_2).S(info.f)
    }
}
