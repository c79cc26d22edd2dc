/*
 * Builds a confirmation dialog in code: a padded column holding the message and a row of cancel
 * and confirm buttons. The buttons' clicks go to ModuleClickListener and ShortcutClickListener
 * respectively, each given this dialog and the value 4. The message is fixed at construction.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.home.tools.ModuleClickListener
import app.home.tools.ShortcutClickListener

/** Asks before an action: a message with confirm and cancel buttons reported to [listener]. */
class ActionDialog(context: Context, private val message: String) : Dialog(context) {

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Null until a caller sets it, as SettSet2Activity does before calling show().
     */
    var listener: Listener? = null

    /**
     * Assigned only in onCreate, which Dialog runs on the first show() or create(). Reading either
     * button earlier throws UninitializedPropertyAccessException.
     */
    lateinit var confirmButton: Button
    lateinit var cancelButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply {
            text = message
            textSize = 16f
        })
        val buttons = LinearLayout(context)
        cancelButton = Button(context).apply { text = "取消" }
        confirmButton = Button(context).apply { text = "确定" }
        confirmButton.setOnClickListener(ModuleClickListener(this, 4))
        cancelButton.setOnClickListener(ShortcutClickListener(this, 4))
        // Each button has weight 1 and zero width, so the two split the row equally, with cancel
        // on the left.
        buttons.addView(cancelButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(confirmButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        content.addView(buttons)
        setContentView(content)
    }
}
