/*
 * Creates the MarqueeTextView that AndroidView hosts as the banner's scrolling text layer.
 */
package ui.marquee

import android.content.Context
import led.widget.MarqueeTextView

object MarqueeTextViewFactory : (Context) -> MarqueeTextView {
    override fun invoke(context: Context) = MarqueeTextView(context)
}
