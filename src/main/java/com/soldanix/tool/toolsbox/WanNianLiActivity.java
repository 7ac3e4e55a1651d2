/*
 * Shows today's almanac details. onCreate inflates the view binding, pads the title bar below the
 * status bar, writes today's date into the title and day-of-month views, then sends one HTTP GET
 * for today's entry. The JSON callback unwraps result.data, maps it with Gson to a WanNianLi bean
 * and posts it to the UI thread. There bindData fills the labelled text views and toggles the
 * holiday and description views. The binding field must be set in onCreate before any getBinding
 * call, because getBinding throws on a null binding.
 */
package com.soldanix.tool.toolsbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.soldanix.tool.toolsbox.bean.WanNianLi;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.gson.Gson;

import binding.WanNianLiBinding;

import util.StatusBarUtil;

import app.http.HttpClient;

import app.ui.DateUtils;

import app.http.JsonCallback;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WanNianLiActivity extends AppCompatActivity {
    /**
     * Null until onCreate inflates it; every later view access goes through getBinding.
     */
    private WanNianLiBinding binding;

    /**
     * Static helper that takes the activity explicitly so the anonymous back-button listener can
     * forward here; it only finishes the activity.
     */
    private static final void onCloseClick(WanNianLiActivity wanNianLiActivity, View view) {
        Intrinsics.checkNotNullParameter(wanNianLiActivity, "this$0");
        wanNianLiActivity.finish();
    }

    /**
     * Returns the inflated binding, or throws through checkNotNull if called before onCreate has
     * set it, so views must not be touched any earlier.
     */
    public final WanNianLiBinding getBinding() {
        WanNianLiBinding wanNianLiBinding = this.binding;
        Intrinsics.checkNotNull(wanNianLiBinding);
        return wanNianLiBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflation has to happen before setContentView and before every getBinding call below.
        this.binding = WanNianLiBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        // The padding is applied only when a positive status bar height is reported, so the title
        // content sits below the status bar that is made transparent next.
        if (StatusBarUtil.getStatusBarHeight(this) > 0) {
            getBinding().titleBar.titleContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        StatusBarUtil.setTransparentStatusBar(this);
        // Final reference to this activity, captured by the anonymous listener and by the HTTP
        // callback.
        final WanNianLiActivity wanNianLiActivity = this;
        getBinding().titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCloseClick(wanNianLiActivity, view);
            }
        });
        // The title uses yyyy-MM-dd; the request below takes its date from DateUtils, not from
        // this string.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
        getBinding().titleBar.titleText.setText(format);
        // day of month
        getBinding().dayText.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        // One request is sent per onCreate, and its response reaches the views only through the
        // callback below.
        String url = "http://v.juhe.cn/calendar/day?date=" + DateUtils.companion.formatToday() + "&key=YOUR_CALENDAR_API_KEY";
        HttpClient.INSTANCE.get(url, new JsonCallback() {
            // A failed request changes nothing, so the screen keeps only the title date and day
            // number set above.
            @Override
            public void onFailure(int code, Throwable error) {
            }

            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                // A null json leaves data null, which parses to no bean and binds nothing; a json
                // without "result" makes getJSONObject throw JSONException.
                Log.d("xxxxxxx", Intrinsics.stringPlus("json>>", json));
                JSONObject data = null;
                JSONObject result = json == null ? null : json.getJSONObject("result");
                if (result != null) {
                    // getJSONObject throws JSONException when data is missing or is not an object,
                    // so both result and data must be present for a bean to be built.
                    data = result.getJSONObject("data");
                }
                // The data object is turned back into text so Gson can map its keys onto WanNianLi
                // fields; Gson skips keys that match no field.
                final WanNianLi wanNianLi = new Gson().fromJson(String.valueOf(data), WanNianLi.class);
                // View updates are posted with runOnUiThread because setText and setVisibility
                // must run on the main thread.
                wanNianLiActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        bindData(wanNianLi, wanNianLiActivity);
                    }
                });
            }

            // The holiday view and description row appear only for non-empty values and take no
            // space otherwise.
            private static final void bindData(WanNianLi wanNianLi, WanNianLiActivity activity) {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null bean returns early and leaves every view as it was.
                if (wanNianLi == null) {
                    return;
                }
                if (!TextUtils.isEmpty(wanNianLi.getHoliday())) {
                    activity.getBinding().holidayView.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().holidayView.setVisibility(View.GONE);
                }
                // The avoid and suit texts are set without a label; TextView shows a null value as
                // empty text.
                activity.getBinding().avoidText.setText(wanNianLi.getAvoid());
                // stringPlus joins a fixed label to the value, so a null value shows as the word
                // null after the label.
                activity.getBinding().animalText.setText(Intrinsics.stringPlus("\u5c5e\u76f8\uff1a", wanNianLi.getAnimalsYear()));
                if (!TextUtils.isEmpty(wanNianLi.getDesc())) {
                    activity.getBinding().descText.setText(Intrinsics.stringPlus("\u5047\u65e5\u63cf\u8ff0\uff1a", wanNianLi.getDesc()));
                    activity.getBinding().descLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().descLayout.setVisibility(View.GONE);
                }
                activity.getBinding().weekdayText.setText(Intrinsics.stringPlus("\u661f\u671f\uff1a", wanNianLi.getWeekday()));
                activity.getBinding().suitText.setText(wanNianLi.getSuit());
                // The lunar year and the lunar date follow the label, with one space between them;
                // year A and date B render as the label followed by "A B".
                activity.getBinding().lunarText.setText("\u7eaa\u5e74\uff1a" + wanNianLi.getLunarYear() + " " + wanNianLi.getLunar());
            }
        });
    }
}
