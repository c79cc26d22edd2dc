package views

import android.view.View
import android.view.ViewGroup

/** Finds a view by id among the direct children of a root and their subtrees, as view binding does. */
object ChildViewFinder {
    @JvmStatic
    fun find(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
