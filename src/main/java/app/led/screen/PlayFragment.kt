/*
 * Hosts the settings panel in a ComposeView: onCreateView builds a SettingsViewModel from the
 * application, then sets Compose content that wraps FragmentContent in MaterialTheme.
 */
package app.led.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import led.ui.state.SettingsViewModel

class PlayFragment : Fragment() {
    lateinit var viewModel: SettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application
        // Must be assigned before setContent, because FragmentContent reads this lateinit property
        // during composition; each onCreateView call creates a new view model.
        viewModel = SettingsViewModel(app)

        val context = requireContext()
        val view = ComposeView(context)

        // 在主题中显示设置面板
        class ThemedContent {
            @Composable
            fun Content() {
                MaterialTheme {
                    FragmentContent(this@PlayFragment).Content()
                }
            }
        }

        view.setContent { ThemedContent().Content() }
        return view
    }

    /**
     * A no-op callback for places that require a () -> Unit.
     */
    object EmptyAction : () -> Unit {
        override fun invoke() {}
    }
}
