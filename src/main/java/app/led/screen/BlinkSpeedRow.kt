package app.led.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import led.ui.state.SettingsViewModel
import led.ui.state.UiState

class BlinkSpeedRow(
    private val options: List<String>,
    private val state: UiState,
    private val viewModel: SettingsViewModel
) {
    @Composable
    fun Content(scope: RowScope) {
            val current = state.blinkSpeed
            // options[current] throws when blinkSpeed is outside 0 until options.size, for example
            // the -1 BlinkSpeedSelector saves for an unknown label.
            with(scope) { OptionRow(
                options,
                options[current],
                BlinkSpeedSelector(viewModel, options),
            )
        }
    }
}
