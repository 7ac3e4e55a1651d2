/*
 * Shows a permission prompt with a fixed notice and agree and cancel buttons, reporting the choice
 * to a listener. Both constructors store the context and build the view straight away. Each button
 * calls the listener and then dismisses, which triggers the dismiss handler.
 */
package com.soldanix.tool.toolsbox.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.baoandroid.awsome.zengxbao.R

class PremissDialog : Dialog {
    private val context: Context
    private var listener: OnPermissionListener? = null
    private var finishActivityOnDismiss = false

    constructor(context: Context) : super(context) {
        this.context = context
        initView()
    }

    /**
     * Same as the one-argument form but with a theme resource.
     */
    constructor(context: Context, theme: Int) : super(context, theme) {
        this.context = context
        initView()
    }

    /**
     * A missing listener only dismisses the dialog.
     */
    private fun onAgreeClicked(view: View) {
        listener?.onAgree()
        dismiss()
    }

    /**
     * Runs after every dismissal; the flag decides whether the host Activity is finished as well.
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

    fun setDialogClickListener(onDialogClickListener: OnPermissionListener) {
        this.listener = onDialogClickListener
    }

    fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        val customView = layoutInflater.inflate(R.layout.premiss_dialog_layout, null)
        setContentView(customView)
        setOnDismissListener { di -> onDismissed(di) }
        setCanceledOnTouchOutside(false)

        // Fills the content view with a fixed notice about requesting storage permission.
        findViewById<TextView>(R.id.protocol_content).text = ("为了您浏览咨询及缓存文件，我们会申请存储权限")
        findViewById<TextView>(R.id.protocol_agree).setOnClickListener { view -> onAgreeClicked(view) }
        findViewById<TextView>(R.id.protocol_cancel).setOnClickListener { view -> onCancelClicked(view) }
    }

    /**
     * 弹框的监听器
     *
     */
    interface OnPermissionListener {
        fun onAgree()
        fun onCancel()
    }
}
