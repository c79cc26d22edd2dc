package click

import android.view.View

/** A click handler that the shared (target, kind) listeners hand a click on to with kind 2. */
fun interface ClickDelegate {
    fun onClick(view: View?)
}
