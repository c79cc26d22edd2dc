/*
 * Persists the chosen scroll direction as an int under ORIENTATION_KEY and mirrors it into
 * scrollType in the UI state.
 */
package app.led.screen

import com.base.toolslibrary.activity.led.utils.LedPrefs
import led.ui.state.SettingsViewModel

// 播放方向："Left"=0，其他=1
class OrientationSelector(private val viewModel: SettingsViewModel) : (String) -> Unit {
    override fun invoke(direction: String) {
        // This is the inverse of OrientationRow, which shows 0 as "Left" and any other value as
        // "Right".
        val value = if (direction == "Left") 0 else 1
        LedPrefs.putInt(viewModel.prefsContext(),
            "ORIENTATION_KEY",
            value)
        val uiState = viewModel.uiState
        while (true) {
            val state = uiState.value
            if (uiState.compareAndSet(state, state.copy(scrollType = value))) break
        }
    }
}
