/*
 * Holds views that are already found, so callers reach them as typed properties instead of looking
 * each one up. Every view, including the root, is passed in through the constructor, and none is
 * looked up here.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hjq.shape.layout.ShapeLinearLayout

/** View binding of layout fragment_new_tools. */
class HomeToolsBinding(
    private val rootView: RelativeLayout,
    val mRv: RelativeLayout,
    val offlineAnimalModule: ShapeLinearLayout,
    val offlineCartoonModule: ShapeLinearLayout,
    val offlineFlowerModule: ShapeLinearLayout,
    val offlineFoodModule: ShapeLinearLayout,
    val offlineMclModule: ShapeLinearLayout,
    val offlineNatureModule: ShapeLinearLayout,
    val offlineSgowerModule: ShapeLinearLayout,
    val offlineSzafficModule: ShapeLinearLayout,
    val offlineTrafficModule: ShapeLinearLayout,
    val offlineZmafficModule: ShapeLinearLayout,
    val scanToolsSetting: ImageView,
    val tabBarLayout: View,
    val tvTitle: TextView,
) : ViewBinding {
    /**
     * Returns the root as RelativeLayout, narrowing the View return type that ViewBinding
     * declares.
     */
    override fun getRoot(): RelativeLayout = rootView
}
