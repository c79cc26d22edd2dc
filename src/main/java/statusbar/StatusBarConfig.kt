package statusbar

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarParams
import com.gyf.immersionbar.ImmersionBar

/** Status and navigation bar settings of one screen, handed on to ImmersionBar. */
class StatusBarConfig private constructor(private val bar: ImmersionBar) {

    /** The settings written directly, kept in ImmersionBar's own bar parameters. */
    class Params(private val barParams: BarParams) {
        var barColor: Int
            get() = barParams.statusBarColor
            set(value) { barParams.statusBarColor = value }
        var navigationBarDarkIcon: Boolean
            get() = barParams.navigationBarDarkIcon
            set(value) { barParams.navigationBarDarkIcon = value }
        var enabled: Boolean
            get() = barParams.barEnable
            set(value) { barParams.barEnable = value }
    }

    val params = Params(bar.barParams)

    fun fitsSystemWindows(fits: Boolean) = apply { bar.fitsSystemWindows(fits) }

    fun statusBarDarkFont(darkFont: Boolean, alpha: Float) = apply { bar.statusBarDarkFont(darkFont, alpha) }

    fun setStatusBarDark(darkFont: Boolean, alpha: Float) = statusBarDarkFont(darkFont, alpha)

    fun setStatusBarStyle(darkFont: Boolean, alpha: Float) = statusBarDarkFont(darkFont, alpha)

    /** colorRes is a colour resource id. */
    fun navigationBarColor(colorRes: Int) = apply { bar.navigationBarColor(colorRes) }

    fun init() = bar.init()

    fun commit() = init()

    companion object {
        @JvmStatic
        fun with(activity: Activity) = StatusBarConfig(ImmersionBar.with(activity))

        @JvmStatic
        fun with(fragment: Fragment) = StatusBarConfig(ImmersionBar.with(fragment))
    }
}
