/*
 * Creates a plain View that AndroidView hosts as the banner's top mask layer.
 */
package ui.marquee

import android.content.Context
import android.view.View

object CoverViewFactory : (Context) -> View {
    override fun invoke(context: Context) = View(context)
}
