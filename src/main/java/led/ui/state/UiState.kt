package led.ui.state

import android.net.Uri
import beans.FontBean
import com.base.toolslibrary.activity.led.beans.ColorBean
import com.base.toolslibrary.activity.led.beans.ShapeBean

// A single, immutable data class to represent the entire state of the screen.
data class UiState(
    val inputText: String = "",
    val marqueeText: String = "",
    val isTextTooLong: Boolean = false,
    val scrollType: Int = 0,
    val speed: Int = 2,
    val textSize: Int = 2,
    val blinkSpeed: Int = 0,
    val shapeOptions: List<ShapeBean> = emptyList(),
    val textColorOptions: List<ColorBean> = emptyList(),
    val textGradientColorOptions: List<ColorBean> = emptyList(),
    val bgColorOptions: List<ColorBean> = emptyList(),
    val bgGradientColorOptions: List<ColorBean> = emptyList(),
    val bgImageOptions: List<ColorBean> = emptyList(),
    val fontOptions: List<FontBean> = emptyList(),
    val allFonts: List<FontBean> = emptyList(),
    val selectedShape: ShapeBean? = null,
    val selectedTextColor: ColorBean? = null,
    val selectedBg: ColorBean? = null,
    val selectedFontId: Int = 0,
    val customBgUri: Uri? = null,
    val lockedShapes: List<Int> = emptyList(),
    val payedShapes: List<Int> = emptyList()
)
