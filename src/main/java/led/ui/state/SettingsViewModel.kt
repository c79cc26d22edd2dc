/*
 * Holds the LED settings screen's state flow and the fixed option lists it offers: dot shapes,
 * solid colours, two gradients, picture backgrounds from ImageRepository and one font. During
 * construction, UiStateLoader runs on this instance and fills the state. Each user action goes to
 * a fresh action object that receives this view model, which is how it reaches uiState and the
 * context.
 */
package led.ui.state

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.led.screen.BgSelectRef
import app.led.screen.ShapeSelectRef
import app.led.screen.StartPlayAction
import app.led.screen.TextChangeRef
import beans.FontBean
import com.base.toolslibrary.activity.led.beans.ColorBean
import com.base.toolslibrary.activity.led.beans.ShapeBean
import com.xxsd.kuailehuihuazhan.R
import kotlinx.coroutines.flow.MutableStateFlow
import util.ImageRepository

/** State and options of the LED settings screen, loaded from the saved settings. */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context = application

    val uiState = MutableStateFlow(UiState())

    /** Shape 0: no overlay; 3 and 4 start locked, 5 is paid (LedPrefs). */
    val allShapeBeans: List<ShapeBean> = listOf(
        ShapeBean(0, -1, 0, -1, "无"),
        ShapeBean(1, 0, R.drawable.led_shape_square, R.drawable.led_shape_square, "方点"),
        ShapeBean(2, 1, R.drawable.led_shape_dot, R.drawable.led_shape_dot, "圆点"),
        ShapeBean(3, 2, R.drawable.led_shape_diamond, R.drawable.led_shape_diamond, "菱形"),
        ShapeBean(4, 3, R.drawable.led_shape_cross, R.drawable.led_shape_cross, "十字"),
        ShapeBean(5, 4, R.drawable.led_shape_stripe, R.drawable.led_shape_stripe, "横纹")
    )
    /**
     * Returns the same list as allShapeBeans on every read, with no filtering.
     */
    val shapeBeans: List<ShapeBean> get() = allShapeBeans

    /** The first is the default background, the sixth the default text colour. */
    val allColorBeans: List<ColorBean> = listOf(
        solid(0, R.color.led_black, "黑"), solid(1, R.color.led_red, "红"),
        solid(2, R.color.led_orange, "橙"), solid(3, R.color.led_yellow, "黄"),
        solid(4, R.color.led_green, "绿"), solid(5, R.color.led_white, "白"),
        solid(6, R.color.led_blue, "蓝"), solid(7, R.color.led_purple, "紫")
    )
    /**
     * The first constructor argument is the kind: solid() uses 0, these gradients 1 and
     * ImageRepository's pictures 2. Each gradient carries a preview drawable and its start and end
     * colour resources.
     */
    val allGradientColorBeans: List<ColorBean> = listOf(
        ColorBean(1, 0, null, R.drawable.led_gradient_1, R.color.led_gradient_1_start, R.color.led_gradient_1_end, "红黄"),
        ColorBean(1, 1, null, R.drawable.led_gradient_2, R.color.led_gradient_2_start, R.color.led_gradient_2_end, "蓝绿")
    )
    val allImgBeans: List<ColorBean> = ImageRepository.getAllImgBeans()
    val allFontBeans: List<FontBean> = listOf(FontBean(0, ""))
    val fontBeans: List<FontBean> get() = allFontBeans

    /**
     * This block must stay below the property declarations: Kotlin runs initializers in source
     * order, so a loader placed above them would see the lists still null.
     */
    init {
        UiStateLoader(this).load()
    }

    fun prefsContext(): Context = context

    fun prefs(): Context = context

    fun onTextChanged(text: String) = TextChangeRef(this).invoke(text)

    fun onShapeSelected(shape: ShapeBean) = ShapeSelectRef(this).invoke(shape)

    fun onBgColorSelected(color: ColorBean) = BgSelectRef(this).invoke(color)

    /**
     * Takes the caller's context separately, while prefsContext and prefs both return the
     * application context.
     */
    fun onStart(context: Context) = StartPlayAction(this, context).invoke()

    /**
     * Builds a kind 0 ColorBean with the colour resource in the fourth position and the remaining
     * arguments at their defaults.
     */
    private fun solid(id: Int, res: Int, label: String) = ColorBean(0, id, null, res, label = label)
}
