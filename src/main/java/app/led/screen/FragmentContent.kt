/*
 * Renders the settings screen bound to the hosting PlayFragment's view model, which must already
 * be assigned.
 */
package app.led.screen

import androidx.compose.runtime.Composable

// ComposeView 主题内的内容：设置面板
class FragmentContent(
    private val fragment: PlayFragment
) {
    @Composable
    fun Content() {
            SettingsScreen(
                fragment.viewModel,
            )
    }
}
