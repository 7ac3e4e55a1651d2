/*
 * Consent dialog for a privacy policy and a user agreement. initView inflates the layout once per
 * construction and wires four views. The agree and refuse buttons dismiss the dialog and then
 * notify the ProtocolCallback, and the two link views open PolicyToolActivity with a title and a
 * document address as extras. Touching outside does not close the dialog, so the choice comes
 * through the buttons; the back key can still cancel it, and that notifies neither callback
 * method.
 */
package com.soldanix.tool.toolsbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.PolicyToolActivity;

public class ProtocolDialog extends Dialog {
    private Context context;

    public ProtocolDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ProtocolDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    private void initView() {
        this.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol_layout, null);
        setContentView(view);
        view.findViewById(R.id.agreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismiss();
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        view.findViewById(R.id.not_agreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onRefuse();
                }
            }
        });
        view.findViewById(R.id.protocol_url_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the constructor's context, so the dialog needs a
                // context that can start activities without a new-task flag, such as an Activity.
                Intent webIntent = new Intent(context, PolicyToolActivity.class);
                webIntent.putExtra("TITLE", "隐私政策");
                webIntent.putExtra("CONTENT", "https://docs.example/doc/privacy.html");
                context.startActivity(webIntent);
            }
        });
        view.findViewById(R.id.protocol_url_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(context, PolicyToolActivity.class);
                webIntent.putExtra("TITLE", "用户协议");
                webIntent.putExtra("CONTENT", "https://docs.example/doc/agreement.html");
                context.startActivity(webIntent);
            }
        });
    }

    /**
     * Read at click time rather than at construction, so setCallback may be called after initView
     * has wired the listeners; while it is null, clicks only dismiss.
     */
    private ProtocolCallback callback;

    public void setCallback(ProtocolCallback callback) {
        this.callback = callback;
    }

    public interface ProtocolCallback {
        void onAgree();
        void onRefuse();
    }
}
