package led.ui.state

import android.net.Uri
import beans.ColorBean
import beans.FontBean
import beans.ShapeBean

// A single, immutable data class to represent the entire state of the screen.
data class YingyuanUiState(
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
