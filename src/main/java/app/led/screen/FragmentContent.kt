package app.led.screen

import androidx.compose.runtime.Composer

// ComposeView 主题内的内容：设置面板
class FragmentContent(
    private val fragment: PlayFragment
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.t()) {
            composer.B()
        } else {
            // fragment.viewModel is read on each call, so it must have been assigned in
            // onCreateView first.
            DisplaySettingsKt.DisplaySettingsScreen(
                fragment.viewModel,
                composer,
                8
            )
        }
    }
}
