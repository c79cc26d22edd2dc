/*
 * Copies each edit into inputText and sets isTextTooLong once the text reaches 200 characters, so
 * 199 gives false and 200 true; nothing is persisted here.
 */
package app.led.screen

import led.ui.state.SettingsViewModel

// 输入文字变化：这里只做文本变更，真正"确定"由输入区的按钮触发。
class TextChangeRef(private val viewModel: SettingsViewModel) : (String) -> Unit {
    override fun invoke(newText: String) {
        val uiState = viewModel.uiState
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(inputText = newText, isTextTooLong = newText.length >= 200))) break
        }
    }
}
