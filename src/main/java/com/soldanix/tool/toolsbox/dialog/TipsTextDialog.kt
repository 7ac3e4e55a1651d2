/*
 * Shows a tips dialog with a text view and two buttons, passing the text view's content to a
 * listener on agree and signalling cancel otherwise. The constructor builds the view, and each
 * button calls the listener before dismissing, so the dismiss handler always runs last.
 */
package com.soldanix.tool.toolsbox.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.baoandroid.awsome.zengxbao.R

class TipsTextDialog : Dialog {
    private val context: Context
    private var listener: OnTextDialogListener? = null
    private var finishActivityOnDismiss = false
    private var inputTextView: TextView? = null

    constructor(context: Context) : super(context) {
        this.context = context
        initView()
    }

    /**
     * The listener reads the text before the dialog closes.
     */
    private fun onAgreeClicked(view: View) {
        listener?.onConfirm(inputTextView?.text.toString())
        dismiss()
    }

    /**
     * Called on every dismissal, including after either button; finishing the host needs the
     * context to be an Activity.
     */
    private fun onDismissed(di: DialogInterface) {
        if (this.finishActivityOnDismiss) {
            (context as Activity).finish()
        }
    }

    private fun onCancelClicked(view: View) {
        listener?.onCancel()
        dismiss()
    }

    fun setDialogClickListener(onDialogClickListener: OnTextDialogListener) {
        this.listener = onDialogClickListener
    }

    /**
     * Handlers read the listener field at click time, so a listener set after construction is
     * still used.
     */
    fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        val customView = layoutInflater.inflate(R.layout.tips_text_dialog_layout, null)
        setContentView(customView)
        setOnDismissListener { di -> onDismissed(di) }
        // Touches outside do not close the dialog, so the user must choose a button.
        setCanceledOnTouchOutside(false)

        inputTextView = findViewById(R.id.dialog_input_text)
        findViewById<TextView>(R.id.protocol_agree).setOnClickListener { view -> onAgreeClicked(view) }
        findViewById<TextView>(R.id.protocol_cancel).setOnClickListener { view -> onCancelClicked(view) }
    }

    /**
     * 文本弹框的监听器
     *
     */
    interface OnTextDialogListener {
        fun onConfirm(inputString : String)
        fun onCancel()
    }
}
