/*
 * Builds a scrolling list of text rows. Two fixed rows send their taps to ServiceClickListener and
 * SettingsClickListener. Then one row per ENTRIES item starts that item's Activity with its
 * extras. addRow sits in the companion object so that MineFragment builds its rows the same way.
 * Entry's default extras argument is evaluated on each construction, so every Entry without extras
 * gets its own empty Bundle.
 */
package fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import click.ClickDelegate
import app.home.tools.ItemClickListener
import app.home.tools.ServiceClickListener
import app.home.tools.SettingsClickListener

/**
 * The tools tab: the user agreement and privacy entries, then a plain list of every Activity that
 * no other screen opens; a tap opens it with the extras its code reads.
 */
class ToolsFragment : Fragment() {

    /** One entry of the list: its title, the Activity a tap opens and the extras that Activity reads. */
    class Entry(val title: String, val activity: Class<out Activity>, val extras: Bundle = Bundle())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        /**
         * The two fixed rows pass different values, 5 and 4, to their listener classes, which
         * decide what those values select.
         */
        addRow(list, "用户协议", ServiceClickListener(this, 5))
        addRow(list, "隐私政策", SettingsClickListener(this, 4))
        /**
         * ENTRIES is a getter, so each call to onCreateView gets a new list with new Entry and
         * Bundle objects.
         */
        for (entry in ENTRIES) {
            // Each loop iteration binds its own entry, so every row's lambda starts the Activity
            // of its own line. The ClickDelegate and the value 2 are both handed to
            // ItemClickListener.
            addRow(list, entry.title, ItemClickListener(ClickDelegate {
                // putExtras copies every key of the Entry's bundle into the Intent, so the target
                // Activity reads them as ordinary extras.
                startActivity(Intent(requireContext(), entry.activity).putExtras(entry.extras))
            }, 2))
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    /**
     * In ENTRIES, the literal 0xFF4692F5 is too large for Int, so Kotlin types it Long. toInt
     * keeps its low 32 bits, so the extra is stored as an ARGB Int rather than a Long.
     */
    companion object {
        /** Every Activity that no first-commit code starts, one line each (title, class, extras). */
        val ENTRIES: List<Entry>
            get() = listOf<Entry>(
                Entry("Markdown 文档", com.base.tools.MarkdownActivity::class.java, bundleOf(
                    "title" to "使用说明", "content" to "# 快乐绘画站\n\n- 涂色：选择分类和图片\n- 画画：跟着教程一步步画\n- **LED** 字幕与小工具")),
                Entry("图片展示", com.base.tools.ImageDisplayActivity::class.java, bundleOf(
                    "title" to "图片展示", "titleBackgroundColor" to 0xFF4692F5.toInt(),
                    "imageResId" to com.xxsd.kuailehuihuazhan.R.drawable.image_display_sample)),
                Entry("字体大小", com.base.tools.TextSizeSettingsActivity::class.java),
                Entry("小工具画板", com.clean.smalltoolslibrary.DrawActivity::class.java),
                Entry("涂色分类", com.Leenah.coloringbook.CategoriesActivity::class.java),
                Entry("LED设置", app.led.screen.LedSettingsActivity::class.java),
                Entry("LED选择文字", com.base.toolslibrary.activity.led.TextSelectActivity::class.java),
                Entry("LED选择字体", com.base.toolslibrary.activity.led.FontSelectActivity::class.java),
                Entry("LED选择背景", com.base.toolslibrary.activity.led.ImgSelectActivity::class.java),
                Entry("望远镜", com.clean.scanlibrary.camera.SpyglassToolsActivity::class.java),
                Entry("放大镜", com.clean.scanlibrary.camera.NewCameraMagnifygActivity::class.java),
                Entry("摩斯密码", com.clean.smalltoolslibrary.MorseCodeActivity::class.java),
                Entry("时钟", com.clean.smalltoolslibrary.ClockActivity::class.java),
                Entry("LED颜色", com.clean.smalltoolslibrary.LedActivity::class.java),
                Entry("二维码生成", com.clean.smalltoolslibrary.QRCodeActivity::class.java),
                Entry("头像制作", com.clean.smalltoolslibrary.AvatarMakeActivity::class.java),
                Entry("金属探测", com.clean.smalltoolslibrary.MetalDetectionActivity::class.java),
                Entry("图片压缩", com.clean.pic_toolslibrary.PCCompressActivity::class.java),
                Entry("图片取色", com.clean.pic_toolslibrary.ColorPictureActivity::class.java),
                Entry("图片隐藏", com.clean.pic_toolslibrary.PictureHideActivity::class.java),
                Entry("图片工具设置", com.clean.pic_toolslibrary.PicToolsSettingActivity::class.java),
                Entry("电费计算", com.base.toolslibrary.activity.dianfei.ElectricityPriceActivity::class.java),
                Entry("省电小贴士", com.base.toolslibrary.activity.dianfei.ShengDianActivity::class.java),
            )

        /** Adds one plain text row that runs [listener] when tapped. */
        fun addRow(list: LinearLayout, title: String, listener: View.OnClickListener): TextView {
            // Density comes from the list's own resources. The 20 dp side padding and 14 dp top
            // and bottom padding become 40 px and 28 px at density 2.
            val density = list.resources.displayMetrics.density
            val row = TextView(list.context).apply {
                text = title
                textSize = 16f
                setPadding((20 * density).toInt(), (14 * density).toInt(), (20 * density).toInt(), (14 * density).toInt())
                setOnClickListener(listener)
            }
            // Full width makes the whole row the tap target, not just its text.
            list.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // Returned so that a caller can change the row after it has been added.
            return row
        }
    }
}
