/*
 * Looks up one dictionary entry for the text the user types. onCreate inflates the binding, sets a
 * fixed title and wires the back and query buttons. Each query click builds a GET URL from the
 * current input, and the JSON callback takes the result object and posts it to the UI thread.
 * There showResult maps it with Gson onto XinHua and writes each field after a fixed label.
 * Repeated clicks send separate requests, and each response overwrites the same text views when it
 * arrives.
 */
package com.soldanix.tool.toolsbox;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.soldanix.tool.toolsbox.bean.XinHua;

import com.google.gson.Gson;

import binding.XinHuaDictionaryBinding;

import app.http.HttpClient;

import app.http.JsonCallback;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class XinHuaDictionaryActivity extends AppCompatActivity {
    /**
     * Null until onCreate inflates it; every view access goes through getBinding.
     */
    private XinHuaDictionaryBinding binding;

    /**
     * The input is read when the button is clicked, so each click queries whatever is typed at
     * that moment; an empty input still sends a request, with an empty word.
     */
    private static final void onQueryClick(XinHuaDictionaryActivity xinHuaDictionaryActivity, View view) {
        Intrinsics.checkNotNullParameter(xinHuaDictionaryActivity, "this$0");
        // The typed text, percent-encoded, is appended as the last query parameter, right after word=.
        String url = Intrinsics.stringPlus("http://v.juhe.cn/xhzd/query?key=YOUR_DICTIONARY_API_KEY&word=", Uri.encode(xinHuaDictionaryActivity.getBinding().wordInput.getText().toString()));
        // Uri.encode percent-encodes non-ASCII text as UTF-8, so a character of three UTF-8 bytes
        // becomes nine characters, such as three %XX triples.
        HttpClient.INSTANCE.get(url, new JsonCallback() {
            // Failures are ignored, so any earlier result stays on screen.
            @Override
            public void onFailure(int code, Throwable error) {
            }

            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                JSONObject result;
                Log.d("xxxxxxx", Intrinsics.stringPlus("json>>", json));
                // A null json leaves result null, which binds nothing; a json without "result"
                // makes getJSONObject throw JSONException.
                if (json == null) {
                    result = null;
                } else {
                    result = json.getJSONObject("result");
                }
                // The value is copied into a final local so the Runnable can capture it; Gson
                // parsing happens later, on the UI thread.
                final JSONObject data = result;
                xinHuaDictionaryActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        showResult(data, xinHuaDictionaryActivity);
                    }
                });
            }

            // The JSON object is mapped onto XinHua here, after the switch to the UI thread, and a
            // null bean leaves all the views unchanged.
            private static final void showResult(JSONObject data, XinHuaDictionaryActivity activity) {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                XinHua xinHua = new Gson().fromJson(String.valueOf(data), XinHua.class);
                if (xinHua == null) {
                    return;
                }
                // Each field is written as a fixed label plus the value through stringPlus, so a
                // missing field shows as the label followed by null.
                activity.getBinding().ziText.setText(Intrinsics.stringPlus("\u5b57\uff1a", xinHua.getZi()));
                activity.getBinding().pyText.setText(Intrinsics.stringPlus("\u62fc\u97f3\uff1a", xinHua.getPy()));
                activity.getBinding().wubiText.setText(Intrinsics.stringPlus("\u4e94\u7b14\uff1a", xinHua.getWubi()));
                activity.getBinding().pinyinText.setText(Intrinsics.stringPlus("\u8bfb\u97f3\uff1a", xinHua.getPinyin()));
                activity.getBinding().bushouText.setText(Intrinsics.stringPlus("\u90e8\u9996\uff1a", xinHua.getBushou()));
                activity.getBinding().bihuaText.setText(Intrinsics.stringPlus("\u7b14\u753b\uff1a", xinHua.getBihua()));
                activity.getBinding().jijieText.setText(Intrinsics.stringPlus("\u7b80\u89e3\uff1a", xinHua.getJijie()));
                activity.getBinding().xiangjieText.setText(Intrinsics.stringPlus("\u8be6\u89e3\uff1a", xinHua.getXiangjie()));
            }
        });
    }

    /**
     * Static helper that the back-button listener forwards to; it only finishes the activity.
     */
    private static final void onCloseClick(XinHuaDictionaryActivity xinHuaDictionaryActivity, View view) {
        Intrinsics.checkNotNullParameter(xinHuaDictionaryActivity, "this$0");
        xinHuaDictionaryActivity.finish();
    }

    /**
     * Throws through checkNotNull if called before onCreate has set the binding.
     */
    public final XinHuaDictionaryBinding getBinding() {
        XinHuaDictionaryBinding xinHuaDictionaryBinding = this.binding;
        Intrinsics.checkNotNull(xinHuaDictionaryBinding);
        return xinHuaDictionaryBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflation must come before setContentView and before every getBinding call.
        this.binding = XinHuaDictionaryBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().titleBar.titleText.setText("\u65b0\u534e\u5b57\u5178");
        final XinHuaDictionaryActivity xinHuaDictionaryActivity = this;
        getBinding().titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCloseClick(xinHuaDictionaryActivity, view);
            }
        });
        // Every click goes to onQueryClick, which starts a new request each time.
        getBinding().queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onQueryClick(xinHuaDictionaryActivity, view);
            }
        });
    }
}
