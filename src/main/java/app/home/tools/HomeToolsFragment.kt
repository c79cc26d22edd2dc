/*
 * Builds a home screen of coloring categories and tools. onCreateView inflates fragment_new_tools
 * and binds its child views by hand into a HomeToolsBinding. onViewCreated then styles the system
 * bars and gives each tappable view a listener. Every listener is built with this fragment as
 * target and kind 0, the branch in each listener class that casts the target back to
 * HomeToolsFragment and either starts an activity or calls openCategory. onCreateView must run
 * before onViewCreated, because binding is only set there.
 */
package app.home.tools

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.Leenah.coloringbook.CategoryItemsActivity
import com.hjq.shape.layout.ShapeLinearLayout
import com.xxsd.kuailehuihuazhan.R
import databinding.HomeToolsBinding
import java.util.Objects
import com.gyf.immersionbar.ImmersionBar
import androidx.viewbinding.ViewBindings

class HomeToolsFragment : Fragment() {
    companion object {
        /**
         * Zero, the same code openCategory sends for any title it does not match.
         */
        const val defaultCode=0
    }
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * onViewCreated relies on the lifecycle calling onCreateView first.
     */
    lateinit var binding: HomeToolsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = R.layout.fragment_new_tools
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val contentView=inflater.inflate(layoutId, container, false)
        // Reports a child view that is not in the layout by its resource name
        val missing = fun(id: Int): Nothing {
            val resourceName = contentView.resources.getResourceName(id)
            // Because missing returns Nothing, each `?: missing(...)` below leaves a non-null view
            // type; getResourceName puts the id in package:type/entry form.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Each lookup searches contentView's subtree by id. A null result goes to missing, while a
        // view of another type fails the cast with ClassCastException before the elvis is reached.
        val mRv = ViewBindings.findChildViewById(contentView, R.id.mRv) as RelativeLayout? ?: missing(R.id.mRv)
        val offlineAnimalModule = ViewBindings.findChildViewById(contentView, R.id.offlineAnimalModule) as ShapeLinearLayout?
            ?: missing(R.id.offlineAnimalModule)
        val offlineCartoonModule = ViewBindings.findChildViewById(contentView, R.id.offlineCartoonModule) as ShapeLinearLayout?
            ?: missing(R.id.offlineCartoonModule)
        val offlineFlowerModule = ViewBindings.findChildViewById(contentView, R.id.offlineFlowerModule) as ShapeLinearLayout?
            ?: missing(R.id.offlineFlowerModule)
        val offlineFoodModule = ViewBindings.findChildViewById(contentView, R.id.offlineFoodModule) as ShapeLinearLayout?
            ?: missing(R.id.offlineFoodModule)
        val offlineMclModule = ViewBindings.findChildViewById(contentView, R.id.offlineMclModule) as ShapeLinearLayout?
            ?: missing(R.id.offlineMclModule)
        val offlineNatureModule = ViewBindings.findChildViewById(contentView, R.id.offlineNatureModule) as ShapeLinearLayout?
            ?: missing(R.id.offlineNatureModule)
        val offlineSgowerModule = ViewBindings.findChildViewById(contentView, R.id.offlineSgowerModule) as ShapeLinearLayout?
            ?: missing(R.id.offlineSgowerModule)
        val offlineSzafficModule = ViewBindings.findChildViewById(contentView, R.id.offlineSzafficModule) as ShapeLinearLayout?
            ?: missing(R.id.offlineSzafficModule)
        val offlineTrafficModule = ViewBindings.findChildViewById(contentView, R.id.offlineTrafficModule) as ShapeLinearLayout?
            ?: missing(R.id.offlineTrafficModule)
        val offlineZmafficModule = ViewBindings.findChildViewById(contentView, R.id.offlineZmafficModule) as ShapeLinearLayout?
            ?: missing(R.id.offlineZmafficModule)
        val scanToolsSetting = ViewBindings.findChildViewById(contentView, R.id.scanToolsSetting) as ImageView?
            ?: missing(R.id.scanToolsSetting)
        // Kept as a plain View, so no type cast can fail for this lookup.
        val tabBarLayout = ViewBindings.findChildViewById<View>(contentView, R.id.tabBarLayout) ?: missing(R.id.tabBarLayout)
        val tvTitle = ViewBindings.findChildViewById(contentView, R.id.tv_title) as TextView? ?: missing(R.id.tv_title)
        // The layout's root must be a RelativeLayout, or this cast throws.
        val root = contentView as RelativeLayout
        // Arguments are positional: several of them share the ShapeLinearLayout type, so a swapped
        // pair would still compile but would attach listeners to the wrong module.
        binding = HomeToolsBinding(
            root,
            mRv,
            offlineAnimalModule,
            offlineCartoonModule,
            offlineFlowerModule,
            offlineFoodModule,
            offlineMclModule,
            offlineNatureModule,
            offlineSgowerModule,
            offlineSzafficModule,
            offlineTrafficModule,
            offlineZmafficModule,
            scanToolsSetting,
            tabBarLayout,
            tvTitle
        )
        return root
    }
    // Lifecycle callback that only marks the call as done
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With these values the status bar color is 0, which is fully transparent, and content is
        // not padded for the system bars. Status bar text is dark, and the navigation bar is white
        // with dark icons.
        val navigationColorRes=android.R.color.white
        val barColor=0
        val fitsWindows=false
        val alpha=0.2f
        val darkFont=true
        // init() applies the collected settings, so every setter call and barParams write must
        // come before it.
        ImmersionBar.with(this).apply {
            barParams.statusBarColor = barColor
            fitsSystemWindows(fitsWindows)
            statusBarDarkFont(darkFont, alpha)
            navigationBarColor(navigationColorRes)
            barParams.navigationBarDarkIcon = true
            Objects.requireNonNull(barParams)
            init()
        }
        // Each view gets its own listener class, all with kind 0. For example, tapping
        // offlineAnimalModule reaches ServiceClickListener, which calls openCategory with "卡通", so
        // CategoryItemsActivity receives code 2. offlineSgowerModule, tabBarLayout and tvTitle get
        // no listener.
        binding.offlineAnimalModule.setOnClickListener(ServiceClickListener(this,0))
        binding.offlineCartoonModule.setOnClickListener(CardClickListener(this,0))
        binding.offlineTrafficModule.setOnClickListener(ImageClickListener(this,0))
        binding.offlineFlowerModule.setOnClickListener(TextClickListener(this,0))
        // mRv is the outer RelativeLayout. A tap on a child module is taken by that child's own
        // listener, so only taps elsewhere reach this one.
        binding.mRv.setOnClickListener(LinkClickListener(this,0))
        binding.offlineMclModule.setOnClickListener(PanelClickListener(this,0))
        binding.offlineNatureModule.setOnClickListener(TabClickListener(this,0))
        binding.offlineZmafficModule.setOnClickListener(ShortcutClickListener(this,0))
        binding.offlineSzafficModule.setOnClickListener(ModuleClickListener(this,0))
        binding.offlineFoodModule.setOnClickListener(ItemClickListener(this,0))
        binding.scanToolsSetting.setOnClickListener(SettingsClickListener(this,0))
    }
    /**
     * Maps a category title to the integer extra "code" that CategoryItemsActivity is started
     * with. For example, "食物" gives 4, and any unlisted title gives 0. requireContext throws
     * IllegalStateException if the fragment is detached.
     */
    fun openCategory(title: String) {
        val intent = Intent(
            requireContext(),
            CategoryItemsActivity::class.java
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The codes do not follow branch order: "鲜花" is 1 and "卡通" is 2.
        val code= when(title){
            "卡通"->2
            "鲜花"->1
            "动物"->3
            "食物"->4
            "交通"->5
            "自然"->6
            else -> {
                0
            }
        }
        intent.putExtra("code", code)
        startActivity(intent)
    }
}
