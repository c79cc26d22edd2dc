/*
 * Returns a scrolling column of three text rows built by ToolsFragment.addRow. Each row's tap goes
 * to a different listener class from app.home.tools, all given this fragment and the value 5.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.home.tools.ItemClickListener
import app.home.tools.ModuleClickListener
import app.home.tools.ShortcutClickListener

/** The mine tab: feedback, about and privacy entries. */
class MineFragment : Fragment() {

    /**
     * requireContext is valid here, because onCreateView runs only while the fragment is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        ToolsFragment.addRow(list, "意见反馈", ItemClickListener(this, 5))
        ToolsFragment.addRow(list, "关于我们", ModuleClickListener(this, 5))
        ToolsFragment.addRow(list, "隐私政策", ShortcutClickListener(this, 5))
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
