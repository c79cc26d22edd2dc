package app.led.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import led.ui.state.SettingsViewModel
import led.ui.state.UiState

class OrientationRow(
    private val state: UiState,
    private val viewModel: SettingsViewModel
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.t()) {
            composer.B()
        } else {
            // Every scrollType other than 0 shows as "Right", matching OrientationSelector, which
            // maps anything but "Left" to 1.
            val scroll = if (state.scrollType == 0) "Left" else "Right"
            DisplaySettingsKt.DirectionSelector(
                scroll,
                OrientationSelector(viewModel),
                composer,
                0
            )
        }
    }
}
