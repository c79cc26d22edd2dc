/*
 * Builds a small dialog in code that shows copyText in a padded column above one button. The
 * button's click goes to an ItemClickListener given this dialog and the value 4.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.home.tools.ItemClickListener

/** Shows a text with a copy button that puts the text on the clipboard. */
class CopyDialog(context: Context, val copyText: String) : Dialog(context) {

    /**
     * Starts as the context given to the constructor. Being a nullable var, it can later be
     * replaced or cleared.
     */
    var hostContext: Context? = context

    /**
     * Set in onCreate, so it exists only after the dialog has first been shown or created.
     */
    lateinit var copyButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply {
            text = copyText
            textSize = 16f
        })
        copyButton = Button(context).apply { text = "复制" }
        copyButton.setOnClickListener(ItemClickListener(this, 4))
        content.addView(copyButton)
        setContentView(content)
    }
}
