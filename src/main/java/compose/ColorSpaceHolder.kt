package compose

import android.graphics.ColorSpace
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import colorspace.DoubleFunction

/**
 * target is cast per call: a State holding a result callback, or an Rgb space for invoke.
 */
class ColorSpaceHolder(@JvmField val target: Any) : ActivityResultCallback<Any?>, DoubleFunction {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        ((target as State<*>).value as (Any?) -> Unit).invoke(result)
    }

    override fun invoke(x: Double): Double {
        val oetf = (target as ColorSpace.Rgb).oetf
        return oetf.applyAsDouble(x)
    }
}
