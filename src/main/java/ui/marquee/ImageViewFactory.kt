/*
 * Creates the ImageView that AndroidView hosts as the banner's background layer.
 */
package ui.marquee

import android.content.Context
import android.widget.ImageView

object ImageViewFactory : (Context) -> ImageView {
    override fun invoke(context: Context) = ImageView(context)
}
