/*
 * Turns a chosen text-size label into its index in options, saves it under TEXT_SIZE_KEY and sets
 * textSize in the UI state; TextSizeRow later indexes options with that value.
 */
package app.led.screen

import com.base.toolslibrary.activity.led.utils.LedPrefs
import led.ui.state.SettingsViewModel

// 文字大小选择器：保存所选档位并更新状态
class TextSizeSelector(
    private val viewModel: SettingsViewModel,
    private val options: List<String>
) : (String) -> Unit {
    override fun invoke(label: String) {
        val value = options.indexOf(label)
        LedPrefs.putInt(viewModel.prefsContext(), "TEXT_SIZE_KEY", value)
        val uiState = viewModel.uiState
        while (true) {
            val state = uiState.value
            if (uiState.compareAndSet(state, state.copy(textSize = value))) break
        }
    }
}
