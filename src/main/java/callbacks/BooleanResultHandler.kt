package callbacks

import androidx.activity.result.ActivityResultCallback

class BooleanResultHandler(@JvmField val receiver: Any) : ve.v_2.a_2<Any?>, ActivityResultCallback<Any?> {
    override fun onActivityResult(data: Any?) {
        val target = receiver as rk.j_2
        // A null result passes on as a null Boolean; any non-Boolean throws ClassCastException.
        target.g0.post(rk.g_2(rk.o_2(target, data as Boolean?)))
    }

    override fun invoke(listener: Any?) {
        val info = receiver as n2_2
        (listener as p2_2.d_2).B(info.i.d)
    }
}
