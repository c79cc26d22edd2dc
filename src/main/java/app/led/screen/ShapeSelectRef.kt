/*
 * Stores the chosen shape's id under SHAPE_KEY and sets the whole shape as selectedShape in the UI
 * state, retrying compareAndSet until it applies.
 */
package app.led.screen

import com.base.toolslibrary.activity.led.beans.ShapeBean
import com.base.toolslibrary.activity.led.utils.LedPrefs
import led.ui.state.SettingsViewModel

// 形状选择：保存所选形状并更新状态
class ShapeSelectRef(private val viewModel: SettingsViewModel) : (ShapeBean) -> Unit {
    override fun invoke(shape: ShapeBean) {
        LedPrefs.putInt(viewModel.prefsContext(),
            "SHAPE_KEY",
            shape.id)
        val uiState = viewModel.uiState
        while (true) {
            val state = uiState.value
            if (uiState.compareAndSet(state, state.copy(selectedShape = shape))) break
        }
    }
}
