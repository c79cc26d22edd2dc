package app.led.screen

import kotlinx.coroutines.flow.update
import com.base.toolslibrary.activity.led.beans.ColorBean
import com.base.toolslibrary.activity.led.utils.LedPrefs
import led.ui.state.SettingsViewModel

/**
 * Stores the selected text color and updates the UI state
 */
fun SettingsViewModel.onTextColorSelected(color: ColorBean) {
    // Both id and type are stored, since a color is identified by the pair.
    LedPrefs.putInt(prefs(), "TEXT_COLOR_KEY", color.id)
    LedPrefs.putInt(prefs(), "TEXT_COLOR_TYPE_KEY", color.type)
    uiState.update { it.copy(selectedTextColor = color) }
}
