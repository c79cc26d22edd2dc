/*
 * Maps a chosen blink-speed label to its index in options, stores that index under BLINK_SPEED_KEY
 * and copies it into blinkSpeed in the UI state.
 */
package app.led.screen

import com.base.toolslibrary.activity.led.utils.LedPrefs
import led.ui.state.SettingsViewModel

class BlinkSpeedSelector(
    private val viewModel: SettingsViewModel,
    private val options: List<String>
) : (String) -> Unit {
    override fun invoke(label: String) {
        // Unknown labels yield -1, which is stored unchanged.
        val idx = options.indexOf(label)
        LedPrefs.putInt(viewModel.prefsContext(),
            "BLINK_SPEED_KEY",
            idx)
        val uiState = viewModel.uiState
        while (true) {
            val state = uiState.value
            if (uiState.compareAndSet(state, state.copy(blinkSpeed = idx))) break
        }
    }
}
