/*
 * Builds a consent dialog from one layout with a tip text, agree and cancel buttons, and a
 * nullable callback that the caller assigns after construction; the back key reaches that callback
 * as a cancel, while touches outside are ignored.
 */
package util.permission

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.xxsd.kuailehuihuazhan.R
import listener.AgreeClickListener
import listener.CancelClickListener

class PermissionDialog(context: Context, style: Int) : Dialog(context, style){
    /**
     * Stays null until the caller assigns it, so a cancel arriving before then reaches no
     * listener.
     */
    var callback: PermissionDialogListener? = null
    companion object{
         const val defaultStyle = 0
    }

    private var context : Context?

    init {
        this.context = context

        // Inflated without a parent, so the root view gets no layout parameters from a container
        // here.
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.premiss_dialog_layout,
            null
        )

        setContentView(contentView)
        setOnDismissListener(DialogDismissListener(this))
        // The back key cancels the dialog, which answers as the cancel button does.
        setOnCancelListener { callback?.onCancel() }
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.protocol_content)!!.text = this.context?.getString(R.string.premiss_tips)

        findViewById<TextView>(R.id.protocol_agree)!!.setOnClickListener(AgreeClickListener(this, 1))

        findViewById<TextView>(R.id.protocol_cancel)!!.setOnClickListener(CancelClickListener(this, 1))

    }




    interface PermissionDialogListener{

        /**

        取消的回调

        */

        fun onCancel();

        /**

         同意的回调

        */

        fun onAgree()

    }


}
