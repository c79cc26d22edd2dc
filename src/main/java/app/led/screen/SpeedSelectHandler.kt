/*
 * Maps a picked speed label to its position in speeds, saves that under SPEED_KEY and copies it
 * into uiState.
 */
package app.led.screen

import kotlinx.coroutines.flow.update
import com.base.toolslibrary.activity.led.utils.LedPrefs
import led.ui.state.SettingsViewModel

/**
 * Handler for speed selection
 */
class SpeedSelectHandler(
    private val viewModel: SettingsViewModel,
    private val speeds: List<String>
) : (String) -> Unit {
    override fun invoke(selected: String) {
        // The stored value is a position: the third label gives 2, which SpeedSettingRow reads
        // back as speeds[state.speed].
        val index = speeds.indexOf(selected)
        LedPrefs.putInt(viewModel.prefs(), "SPEED_KEY", index)
        viewModel.uiState.update { it.copy(speed = index) }
    }
}
