package app.led.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import led.ui.state.SettingsViewModel

class PlayFragment : Fragment() {
    /**
     * FragmentContent reads this during composition, so it must be set before setContent runs.
     */
    lateinit var viewModel: SettingsViewModel

    init {
        val action = EmptyAction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application
        // A new SettingsViewModel is built on every onCreateView and replaces any earlier one.
        viewModel = SettingsViewModel(app)

        val context = requireContext()
        val view = ComposeView(context)

        // 在主题中显示设置面板
        class ThemedContent : (Composer, Int) -> Unit {
            override fun invoke(composer: Composer, changed: Int) {
                // Mask 11 is 8+2+1. For example, changed 2 with composer.t() true takes the first
                // branch and skips the theme call.
                if ((changed and 11) == 2 && composer.t()) {
                    composer.B()
                } else {
                    androidx.compose.material3.h0_2.a(
                        null,
                        null,
                        null,
                        composableLambda(composer, -1593687192, true, FragmentContent(this@PlayFragment)) as Function2<Composer, Int, Unit>,
                        composer,
                        3072,
                        7
                    )
                }
            }
        }

        // setContent comes after viewModel is assigned, which FragmentContent depends on.
        view.setContent(composableLambdaInstance(-1408481644, true, ThemedContent()) as @Composable () -> Unit)
        return view
    }

    /**
     * This action does nothing when invoked.
     */
    object EmptyAction : () -> Unit {
        override fun invoke() {}
    }
}
