package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view by id below a binding's root, as view binding does. */
object ChildViewFinder {
    @JvmStatic
    fun find(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
