/*
 * Looks up a scenic area by keyword through a JSON web API and shows the first match. The view
 * binding is created in onCreate, and the static click handlers reach it through getBinding. A
 * query builds a URL with the encoded keyword, logs it with the key masked, and sends it through
 * HttpClient. The callback takes the first element of result.list, switches to the UI thread, and
 * maps that element with Gson into a FengJingBean whose fields fill four text views.
 */
package com.soldanix.tool.toolsbox;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.bean.FengJingBean;

import java.util.Objects;

import com.google.gson.Gson;

import databinding.ActivityFengJingBinding;

import app.http.HttpClient;
import app.http.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FengJingActivity extends AppCompatActivity
{
    private ActivityFengJingBinding binding;
    
    /**
     * Throws NullPointerException if called before onCreate assigns binding.
     */
    public final ActivityFengJingBinding getBinding()
    {
        ActivityFengJingBinding current = binding;
        Objects.requireNonNull(current);
        return current;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.binding = ActivityFengJingBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().titleBar.titleText.setText("景区查询");
        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClicked(
                this, view));
        getBinding().queryButton.setOnClickListener(view -> onQueryClicked(this,
                view));
    }
    
    private static final void onQueryClicked(FengJingActivity activity, View it)
    {
        // The keyword is URL-encoded, so input such as "a b" is sent as "a%20b" and non-ASCII text
        // as UTF-8 percent escapes.
        final String url = "http://apis.juhe.cn/fapigx/scenic/query?key=YOUR_JUHE_API_KEY&word=" + Uri.encode(activity.getBinding().keywordInput.getText().toString());
        // 日志中隐藏接口密钥
        Log.d("pppppp", "url>>" + url.replaceFirst("key=[^&]*", "key=***"));
        // A failed request, or an answer without "result" or a first item in "list", shows
        // 查询不到. Only the first match is shown.
        HttpClient.INSTANCE.get(url, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                Log.d("xxxxxxx", "json>>" + json);
                // A null body is treated like a missing "result" and ends in the 查询不到 toast.
                JSONObject result = json == null ? null : json.getJSONObject("result");
                JSONObject firstItem = null;
                if (result == null) {
                    Toast.makeText(activity, "查询不到", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONArray list = result.getJSONArray("list");
                if (list != null) {
                    // An empty list makes getJSONObject(0) throw JSONException, which goes to
                    // onFailure.
                    firstItem = list.getJSONObject(0);
                }
                final JSONObject item = firstItem;
                
                // The views are filled on the UI thread because this callback's thread is not
                // assumed to be the main one.
                activity.runOnUiThread(() -> bindResult(item, activity));
            }
            
            @Override
            public void onFailure(int code, Throwable e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "查询不到", Toast.LENGTH_SHORT).show());
            }

            // The JSON item is turned back into text with String.valueOf and parsed by Gson into a
            // FengJingBean. The cover image is the same fixed mipmap for every result.
            private void bindResult(JSONObject item, FengJingActivity activity) {
                final FengJingBean detailDataBean = new Gson().fromJson(
                                String.valueOf(item),
                                FengJingBean.class);
                activity.getBinding().provinceText.setText(
                        "省份：" + detailDataBean.getProvince());
                activity.getBinding().cityText.setText(
                        "城市：" + detailDataBean.getCity());
                activity.getBinding().nameText.setText(
                        "景区：" + detailDataBean.getName());
                activity.getBinding().contentText.setText(
                        "介绍：" + detailDataBean.getContent());
                activity.getBinding().coverImage.setImageResource(R.mipmap.fengjing);
            }
        });
    }
    
    private static final void onBackClicked(FengJingActivity activity, View it)
    {
        activity.finish();
    }
}
