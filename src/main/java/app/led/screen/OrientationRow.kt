/*
 * Shows the scroll-direction selector with the current direction, mapping scrollType 0 to "Left"
 * and any other value to "Right", and sends changes to OrientationSelector.
 */
package app.led.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import led.ui.state.SettingsViewModel
import led.ui.state.UiState

class OrientationRow(
    private val state: UiState,
    private val viewModel: SettingsViewModel
) {
    @Composable
    fun Content(scope: RowScope) {
            val scroll = if (state.scrollType == 0) "Left" else "Right"
            ScrollDirectionSelector(
                scroll,
                OrientationSelector(viewModel),
            )
    }
}
