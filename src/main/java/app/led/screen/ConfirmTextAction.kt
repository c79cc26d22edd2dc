/*
 * Commits typed input on confirm: non-blank text is saved, passed to BackgroundImageUtil and
 * copied into marqueeText, and the keyboard is hidden in either case.
 */
package app.led.screen

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.base.toolslibrary.activity.led.utils.BackgroundImageUtil
import com.base.toolslibrary.activity.led.utils.KeyboardUtils
import com.base.toolslibrary.activity.led.utils.LedPrefs
import led.ui.state.SettingsViewModel

// 点击"确定"按钮时才执行的逻辑：持久化文字、更新滚动文字，并收起键盘
class ConfirmTextAction(
    private val viewModel: SettingsViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val text = viewModel.uiState.value.inputText
        // Blank or whitespace-only input leaves the stored text and marqueeText as they were.
        if (text.isNotBlank()) {
            LedPrefs.saveText(viewModel.prefsContext(), text)
            BackgroundImageUtil.updateText(text)
            val uiState = viewModel.uiState
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(marqueeText = text))) break
            }
        }
        // Requires context to be a FragmentActivity, whose focused view is passed on to hide the
        // keyboard.
        KeyboardUtils.hideKeyboard(context, (context as FragmentActivity).currentFocus)
    }
}
