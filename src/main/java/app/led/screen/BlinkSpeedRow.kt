package app.led.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import led.ui.state.SettingsViewModel
import led.ui.state.UiState

class BlinkSpeedRow(
    private val options: List<String>,
    private val state: UiState,
    private val viewModel: SettingsViewModel
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        var changed = changed
        if ((changed and 14) == 0) {
            // When bits 1 to 3 are unset, 4 or 2 is added depending on composer.O(scope).
            changed = changed or if (composer.O(scope)) 4 else 2
        }
        if ((changed and 91) == 18 && composer.t()) {
            composer.B()
        } else {
            val current = state.blinkSpeed
            // options[current] throws when blinkSpeed is outside 0 until options.size, for example
            // the -1 BlinkSpeedSelector saves for an unknown label. The flags sent are 48 plus the
            // scope bits.
            DisplaySettingsKt.SegmentedSelector(
                scope,
                options,
                options[current],
                BlinkSpeedSelector(viewModel, options),
                composer,
                48 or (changed and 14)
            )
        }
    }
}
