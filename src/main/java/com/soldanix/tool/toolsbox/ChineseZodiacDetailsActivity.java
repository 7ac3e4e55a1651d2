/*
 * Shows details for one Chinese zodiac sign whose name arrives in the KEY intent extra. onCreate
 * derives a one-character keyword from that name, sets it as the title and sends an HTTP GET
 * through HttpClient with the keyword appended to the query URL. On success, Gson parses the
 * result object into a ZodiacBean, and its fields are written into labelled text views and an age
 * list on the UI thread. On failure a short toast reports that the query failed.
 */
package com.soldanix.tool.toolsbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldanix.tool.toolsbox.bean.ZodiacBean;

import com.google.gson.Gson;

import app.ui.adapter.ZodiacAgeAdapter;

import ui.binding.ZodiacDetailsBinding;

import app.http.HttpClient;

import app.http.JsonCallback;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChineseZodiacDetailsActivity extends AppCompatActivity {
    private ZodiacDetailsBinding binding;
    /**
     * Both start empty; keyword stays empty when the name has fewer than two characters, and the
     * request is then sent with an empty keyword.
     */
    private String zodiacName = "";
    private String keyword = "";

    /**
     * Checks binding with Intrinsics.checkNotNull, so call this only after onCreate assigns
     * binding.
     */
    public final ZodiacDetailsBinding getBinding() {
        ZodiacDetailsBinding zodiacDetailsBinding = this.binding;
        Intrinsics.checkNotNull(zodiacDetailsBinding);
        return zodiacDetailsBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ZodiacDetailsBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        if (getIntent() != null) {
            this.zodiacName = String.valueOf(getIntent().getStringExtra("KEY"));
        }
        getBinding().includeTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChineseZodiacDetailsActivity.onBackClicked(ChineseZodiacDetailsActivity.this, view);
            }
        });
        // the second character of the name (e.g. "鼠" in "子鼠") is the query keyword
        if (!TextUtils.isEmpty(this.zodiacName) && this.zodiacName.length() >= 2) {
            this.keyword = String.valueOf(this.zodiacName.charAt(1));
        }
        getBinding().includeTitle.title.setText(this.zodiacName);
        // Intrinsics.stringPlus appends keyword to the end of the query string, so the name 子鼠
        // sends keyword=鼠.
        HttpClient.INSTANCE.get(Intrinsics.stringPlus("http://apis.juhe.cn/fapig/zodiac/query?key=YOUR_JUHE_API_KEY&keyword=", this.keyword), new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                Log.d("xxxxxxx", Intrinsics.stringPlus("json>>", json));
                // getJSONObject throws JSONException when the response has no result object, and
                // that exception propagates out of onSuccess; a null json gives a null result
                // instead.
                final JSONObject result = json == null ? null : json.getJSONObject("result");
                final ChineseZodiacDetailsActivity activity = ChineseZodiacDetailsActivity.this;
                // View updates are posted with runOnUiThread, so the callback's thread does not
                // matter; the activity reference is captured for the lambda.
                activity.runOnUiThread(() -> showZodiac(result, activity));
            }

            private static final void showZodiac(JSONObject result, ChineseZodiacDetailsActivity chineseZodiacDetailsActivity) {
                Intrinsics.checkNotNullParameter(chineseZodiacDetailsActivity, "this$0");
                // String.valueOf turns the JSONObject back into JSON text so that Gson can map its
                // fields by name onto ZodiacBean.
                ZodiacBean bean = new Gson().fromJson(String.valueOf(result), ZodiacBean.class);
                chineseZodiacDetailsActivity.getBinding().nameText.setText(Intrinsics.stringPlus("生肖名称:", bean.getName()));
                chineseZodiacDetailsActivity.getBinding().yearText.setText(Intrinsics.stringPlus("生肖年份:", bean.getYears()));
                chineseZodiacDetailsActivity.getBinding().fwText.setText(Intrinsics.stringPlus("吉祥方位:", bean.getFw()));
                chineseZodiacDetailsActivity.getBinding().scText.setText(Intrinsics.stringPlus("吉忌颜色:", bean.getSc()));
                chineseZodiacDetailsActivity.getBinding().szText.setText(Intrinsics.stringPlus("吉凶数字:", bean.getSz()));
                chineseZodiacDetailsActivity.getBinding().xyhText.setText(Intrinsics.stringPlus("幸运花：", bean.getXyh()));
                chineseZodiacDetailsActivity.getBinding().ysText.setText(Intrinsics.stringPlus("总体运势:", bean.getYs()));
                chineseZodiacDetailsActivity.getBinding().syText.setText(Intrinsics.stringPlus("事业:", bean.getSy()));
                chineseZodiacDetailsActivity.getBinding().aqText.setText(Intrinsics.stringPlus("爱情:", bean.getAq()));
                chineseZodiacDetailsActivity.getBinding().xgText.setText(Intrinsics.stringPlus("性格:", bean.getXg()));
                chineseZodiacDetailsActivity.getBinding().ydText.setText(Intrinsics.stringPlus("优点:", bean.getYd()));
                chineseZodiacDetailsActivity.getBinding().qdText.setText(Intrinsics.stringPlus("缺点:", bean.getQd()));
                chineseZodiacDetailsActivity.getBinding().bxText.setText(Intrinsics.stringPlus("基本表现:", bean.getBx()));
                // The age header is fixed text; the rows come from getCurrentAge and are rendered
                // by ZodiacAgeAdapter.
                chineseZodiacDetailsActivity.getBinding().currentAgeText.setText("出生年份今年年龄:");
                ZodiacAgeAdapter zodiacAgeAdapter = new ZodiacAgeAdapter(chineseZodiacDetailsActivity, bean.getCurrentAge());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(chineseZodiacDetailsActivity);
                chineseZodiacDetailsActivity.getBinding().recycler.setAdapter(zodiacAgeAdapter);
                // A new adapter and layout manager are created for each successful response.
                chineseZodiacDetailsActivity.getBinding().recycler.setLayoutManager(linearLayoutManager);
            }

            @Override
            public void onFailure(int code, Throwable error) {
                ChineseZodiacDetailsActivity activity = ChineseZodiacDetailsActivity.this;
                // The failure code and error are not shown; the user sees only the generic 查询失败
                // toast, posted to the UI thread like the success path.
                activity.runOnUiThread(() -> Toast.makeText(activity, "查询失败", Toast.LENGTH_SHORT).show());
            }
        });
    }

    private static final void onBackClicked(ChineseZodiacDetailsActivity chineseZodiacDetailsActivity, View view) {
        Intrinsics.checkNotNullParameter(chineseZodiacDetailsActivity, "this$0");
        chineseZodiacDetailsActivity.finish();
    }
}
