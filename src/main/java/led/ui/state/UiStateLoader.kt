/*
 * Builds the screen's starting UiState from saved preferences and the option lists held by
 * SettingsViewModel, then assigns it to viewModel.uiState in one step. load() matches each saved
 * id against the view model's lists and falls back to a fixed entry when nothing matches. The view
 * model's lists must already be filled before load() runs.
 */
package led.ui.state

import android.net.Uri
import com.base.toolslibrary.activity.led.db.DaoManage
import com.base.toolslibrary.activity.led.beans.ColorBean
import com.base.toolslibrary.activity.led.utils.BackgroundImageUtil
import com.base.toolslibrary.activity.led.utils.LedPrefs
import util.ImageRepository

// Reads the saved settings and publishes the initial screen state.
class UiStateLoader(private val viewModel: SettingsViewModel) {
    fun load() {
        DaoManage.getInstance().createDaoMaster(viewModel.context)

        val loadedText = LedPrefs.getText(viewModel.context)
        val loadedOrientation = LedPrefs.getInt(viewModel.context,"ORIENTATION_KEY", 0)
        val loadedSpeed = LedPrefs.getSpeed(viewModel.context)
        val loadedTextSize = LedPrefs.getTextSize(viewModel.context)
        val loadedBlinkSpeed = LedPrefs.getInt(viewModel.context, "BLINK_SPEED_KEY", 0)
        val loadedFontId = LedPrefs.getFontId(viewModel.context)

        val initialShapeId = LedPrefs.getShapeId(viewModel.context)
        // When the saved id matches no shape, the first shape is used, so allShapeBeans must not
        // be empty.
        val loadedShape = viewModel.allShapeBeans.find { it.id == initialShapeId } ?: viewModel.allShapeBeans.get(0)

        val textColorId = LedPrefs.getTextColorId(viewModel.context)
        // A saved color type of 1 searches the gradient list and any other value searches the
        // plain list. A miss falls back to index 5 of allColorBeans, so that list needs at least
        // six entries.
        val initialTextColor = (if (LedPrefs.getTextColorType(viewModel.context) == 1) viewModel.allGradientColorBeans else viewModel.allColorBeans).find { it.id == textColorId } ?: viewModel.allColorBeans.get(5)

        val loadedBgId = LedPrefs.getBgId(viewModel.context)
        val loadedBgType = LedPrefs.getBgType(viewModel.context)
        // Type 0 searches plain colors, 1 gradients and 2 images. Type 3 builds a custom bean
        // whose third value is Uri.EMPTY when a custom bitmap is saved, else null. Any other type,
        // or a failed lookup, gives the first plain color.
        val initialBg =  when (loadedBgType) {
            0 -> viewModel.allColorBeans.find { it.id == loadedBgId }
            1 -> viewModel.allGradientColorBeans.find { it.id == loadedBgId }
            2 -> ImageRepository.getAllImgBeans().find { it.id == loadedBgId }
            3 -> ColorBean(3, -1, if (BackgroundImageUtil.getCustomBgBitmap(viewModel.context) != null) Uri.EMPTY else null)
            else -> null
        } ?: viewModel.allColorBeans.get(0)

        // Uri.EMPTY here only marks that a saved custom bitmap exists.
        val customUri = if (BackgroundImageUtil.getCustomBgBitmap(viewModel.context) != null) Uri.EMPTY else null

        val loadedLockedShapes = LedPrefs.getLockedShapeList(viewModel.context)
        val loadedPayedShapes = LedPrefs.getPayedShapeList(viewModel.context)

        // The saved text must be non-null, and it fills both the input and the marquee text.
        viewModel.uiState.value = UiState(
            inputText = loadedText!!,
            marqueeText = loadedText,
            scrollType = loadedOrientation,
            speed = loadedSpeed,
            textSize = loadedTextSize,
            blinkSpeed = loadedBlinkSpeed,
            shapeOptions = viewModel.allShapeBeans,
            textColorOptions = viewModel.allColorBeans,
            textGradientColorOptions = viewModel.allGradientColorBeans,
            bgColorOptions = viewModel.allColorBeans,
            bgGradientColorOptions = viewModel.allGradientColorBeans,
            bgImageOptions = viewModel.allImgBeans,
            fontOptions = viewModel.fontBeans,
            allFonts = viewModel.allFontBeans,
            selectedShape = loadedShape,
            selectedTextColor = initialTextColor,
            selectedBg = initialBg,
            selectedFontId = loadedFontId,
            customBgUri = customUri,
            lockedShapes = loadedLockedShapes,
            payedShapes = loadedPayedShapes
        )
    }
}
