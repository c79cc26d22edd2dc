package compose

import android.graphics.ColorSpace
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State

/**
 * target is cast per call: a State holding a result callback, or an Rgb space for b.
 */
class ColorSpaceHolder(@JvmField val target: Any) : ActivityResultCallback<Any?>, t1.j_2 {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        ((target as State<*>).value as (Any?) -> Unit).invoke(result)
    }

    override fun b(d: Double): Double {
        val oetf = (target as ColorSpace.Rgb).oetf
        return oetf.applyAsDouble(d)
    }
}
