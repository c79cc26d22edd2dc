/*
 * Renders the speed choices as an OptionRow whose selected label is speeds[state.speed] and whose
 * picks go through SpeedSelectHandler.
 */
package app.led.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import led.ui.state.SettingsViewModel
import led.ui.state.UiState

/**
 * Speed setting row composable
 */
class SpeedSettingRow(
    private val speeds: List<String>,
    private val state: UiState,
    private val viewModel: SettingsViewModel
) {
    @Composable
    fun RowScope.Content() {
        // state.speed must be a valid index into speeds or the lookup throws; a new handler is
        // built on each composition.
        OptionRow(
            items = speeds,
            selectedItem = speeds[state.speed],
            onItemSelected = SpeedSelectHandler(viewModel, speeds)
        )
    }
}
