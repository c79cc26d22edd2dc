/*
 * Persists a chosen background's color and type, then sets it as selectedBg in the UI state and
 * clears customBgUri.
 */
package app.led.screen

import com.base.toolslibrary.activity.led.beans.ColorBean
import com.base.toolslibrary.activity.led.utils.LedPrefs
import led.ui.state.SettingsViewModel

// 背景选择：保存背景颜色和类型并更新状态
class BgSelectRef(private val viewModel: SettingsViewModel) : (ColorBean) -> Unit {
    override fun invoke(bg: ColorBean) {
        LedPrefs.putInt(viewModel.prefsContext(),
            "BG_COLOR_KEY",
            bg.color)
        LedPrefs.putInt(viewModel.prefsContext(),
            "BG_TYPE_KEY",
            bg.type)
        val uiState = viewModel.uiState
        // Loops until compareAndSet succeeds against the value just read, so a concurrent update
        // is never overwritten.
        while (true) {
            val state = uiState.value
            if (uiState.compareAndSet(state, state.copy(selectedBg = bg, customBgUri = null))) break
        }
    }
}
