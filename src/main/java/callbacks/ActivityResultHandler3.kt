package callbacks

import androidx.activity.result.ActivityResultCallback

/**
 * receiver must match the cast in whichever method is called, or ClassCastException follows.
 */
class ActivityResultHandler3(@JvmField val receiver: Any) : ve.v_2.a_2<Any?>, ActivityResultCallback<Any?> {

    override fun onActivityResult(input: Any?) {
        val target = receiver as rk.j_2
        target.g0.post(rk.g_2(rk.t_2(target)))
    }

    override fun invoke(listener: Any?) {
        val info = receiver as n2_2
        (listener as p2_2.d_2).H(info.n)
    }
}
