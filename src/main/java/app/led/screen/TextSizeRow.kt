package app.led.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import led.ui.state.SettingsViewModel
import led.ui.state.UiState

class TextSizeRow(
    private val options: List<String>,
    private val state: UiState,
    private val viewModel: SettingsViewModel
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        if ((changed and 14) == 0) {
            // When bits 1 to 3 are unset, 4 or 2 is added depending on composer.O(scope).
            changed = changed or if (composer.O(scope)) 4 else 2
        }
        if ((changed and 91) == 18 && composer.t()) {
            composer.B()
        } else {
            val current = state.textSize
            // options[current] throws when textSize is outside 0 until options.size, for example
            // the -1 saved for an unknown label. For the flags, changed bit 4 gives 48 or 4 = 52.
            DisplaySettingsKt.SegmentedSelector(
                scope,
                options,
                options[current],
                TextSizeSelector(viewModel, options),
                composer,
                48 or (changed and 14)
            )
        }
    }
}
